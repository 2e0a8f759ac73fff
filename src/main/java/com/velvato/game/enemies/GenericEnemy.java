/*
 * Builds an enemy from frames and stats supplied by the caller, coloured white and rotated 180.
 * Its water overlay is drawn by a pluggable Effect_Drawer. set_Water_Drawer must be called before
 * draw_Water runs, because draw_Water calls the drawer directly.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.game.GameScreen;
import com.seventeenthpixel.common.Anim;
import com.seventeenthpixel.common.Util;

public class GenericEnemy extends Enemy{

    private Effect_Drawer water_Drawer;

    public GenericEnemy(GameScreen screen, TextureRegion[] texture, float w, float h, float life, float speed, int ml){
        super(screen, w, h, 0.5f, 0.5f, life, Color.WHITE, ml, new Anim(85, texture), speed);

        // The animation is advanced by a random 0 to 0.3, so enemies built together do not animate
        // in step.
        move.update(Util.random.nextFloat() * 0.3f);
        // realW is set to 60% of the drawn width, so 0.2 gives 0.12.
        this.realW = w * 0.6f;

        this.rotation = 180;
    }

    public void set_Water_Drawer(Effect_Drawer drawer){ this.water_Drawer = drawer; }

    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion texture) {
        water_Drawer.draw(this, batch, texture);
    }

    //-----------------------------------------------------------------------------------

    public interface Effect_Drawer {
        void draw(GenericEnemy enemy, SpriteBatch batch, TextureRegion texture);
    }
}
