/*
 * Base class for every enemy. Each tick moves the enemy straight down at its speed and plays its
 * animation. Splash hits tint it red briefly, and a health bar appears once it has taken damage.
 * take_Damage lowers life, and on the first hit that brings life to zero or below it marks the
 * enemy dead, calls screen.kill and queues a Splash or Ash in screen.splashes. Subclasses supply
 * stats and may override take_Damage or the fire and water overlay placement. Effect lets weapons
 * attach overlays that render after the sprite.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.Element;
import com.velvato.game.Ash;
import com.velvato.game.Death;
import com.velvato.game.GameScreen;
import com.velvato.game.Splash;
import com.seventeenthpixel.common.Anim;

public abstract class Enemy extends Element{

    public enum Weapon{ACID, FIRE, ELECTRIC, WATER, SPLASH}

    /**
     * Length of the red tint. tick counts damage_Counter down by dt until it is no longer
     * positive.
     */
    public static final float DAMAGE_TIME = 0.2f;
    public static final Color RED = new Color(1, 0.5f, 0.5f, 1);


    public boolean isALive = true;

    /**
     * These are two independent overlay slots, each rendered after the sprite when it is non-null.
     */
    public Effect effect, storm_Effect;

    protected float   life;
    public float realW;
    /**
     * Life at construction. The health bar is hidden while life still equals this value and is
     * scaled against it once it differs.
     */
    public final float originalLife;
    public final int ml;

    public float speed;
    protected final Anim      move;
    protected final GameScreen screen;
    protected final Color color;

    // Dimensoes da healthBar
    private final float healthBarOffsetX, healthBarOffsetY, healthBarWidth, healthBarHeight;

    protected float damage_Counter, splash_Size;


    //-----------------------------------------------------------------------------------

    public Enemy(GameScreen screen, float w, float h, float percentPivotX, float percentPivotY,
                 float life, Color color, int ml, Anim move, float speed) {

        super(w, h, percentPivotX, percentPivotY);
        this.screen = screen;
        this.color = color;

        this.life  		   = life;
        // realW starts equal to the width; GenericEnemy narrows it.
        this.realW         = w;
        this.originalLife  = life;
        this.ml            = ml;

        this.speed  = speed;
        this.move   = move;

        // Health bar geometry is fixed here, and both offsets are half the width.
        this.healthBarOffsetX = this.w / 2;
        this.healthBarOffsetY = this.w / 2;
        this.healthBarWidth   = Math.min(w, h)/2;
        this.healthBarHeight  = 0.004f;

        damage_Counter = 0;
        // The death effect size is the mean of width and height, so 0.15 by 0.3 gives 0.225.
        splash_Size = (h + w) / 2;
    }

    public void render_Sprite(SpriteBatch batch){
        final TextureRegion texture = move.getKeyFrame(true);

        render(batch, texture);
    }

    @Override
    public void tick(float dt) {
        move.update(dt);

        // Movement is only downward: a speed of 0.1 over a dt of 0.5 lowers y by 0.05.
        y -= this.speed * dt;

        if(damage_Counter > 0)
            damage_Counter -= dt;
    }

    @Override
    public void render(SpriteBatch batch) {
        if (isALive) {

            // The red tint is set before the sprite and reset to white after it, so later draws in
            // the same batch are not tinted.
            if(damage_Counter > 0)
                batch.setColor(RED);

                render_Sprite(batch);

            if(damage_Counter > 0)
                batch.setColor(Color.WHITE);

            // Effects advance with the frame delta from Gdx rather than with a tick argument.
            float dt = Gdx.graphics.getDeltaTime();
            if (effect != null) effect.render(this, batch, dt);
            if(storm_Effect != null) storm_Effect.render(this, batch, dt);
        }
    }

    public void take_Damage(float damage, Weapon weapon) {
        // Hits on an enemy that is already dead are ignored, so kill and the death effect happen
        // only once.
        if(life <= 0) return;
        life -= damage;
        if(Weapon.SPLASH == weapon)
            damage_Counter = DAMAGE_TIME;

        if (life <= 0) {
            isALive = false;
            screen.kill(this);
            Death death;
            // A kill by water or splash leaves a Splash in the enemy colour; any other weapon
            // leaves Ash.
            if(weapon == Weapon.SPLASH || weapon == Weapon.WATER) death = new Splash(screen, x, y, splash_Size, splash_Size, color);
            else death = new Ash(screen, x, y, splash_Size, splash_Size);
            screen.splashes.add(death);
        }

    }

    public void renderHealthBar(SpriteBatch batch) {
        if(!isALive) return;

        // The bar is drawn only after life has changed from its original value.
        if (life != originalLife) {
            // For a 0.1 by 0.1 enemy the bar width is 0.05, and hx = x + 0.05 - 0.075 = x - 0.025,
            // so the bar is centred on x.
            final float hx = x + healthBarOffsetX - 1.5F * healthBarWidth;
            final float hy = y + healthBarOffsetY;
            final float width = healthBarWidth;
            final float height = healthBarHeight;
            // The fraction is clamped at zero, so overkill never gives a negative green width.
            final float percent = Math.max(life / originalLife, 0);

            //Retangulo preto
            batch.draw(DefenseGame.BLACK, hx, hy, width, height);
            // The green bar is drawn over the black background, with its width scaled by the
            // fraction of life remaining.
            batch.draw(DefenseGame.GREEN, hx, hy, width * percent, height);
        }
    }

    /**
     * The default overlay covers the full w by h box centred on x, y. draw_Water and draw_Fire
     * fall back to it unless a subclass overrides them.
     */
    public void draw_Effect(SpriteBatch batch, TextureRegion texture){
        final float water_x = x - w / 2;
        final float water_y = y - h / 2;

        batch.draw(texture, water_x, water_y, w, h);
    }

    public void draw_Water(SpriteBatch batch, TextureRegion texture) {
        draw_Effect(batch,  texture);
    }

    public void draw_Fire(SpriteBatch batch, TextureRegion fire) {
        draw_Effect(batch,  fire);
    }

    //-----------------------------------------------------------------------------------
    public interface Effect {
        void render(Enemy enemy, SpriteBatch batch, float dt);
    }

}
