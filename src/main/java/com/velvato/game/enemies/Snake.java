/*
 * Defines a one-life enemy that, when killed, chains lightning to nearby enemies before turning to
 * ash. Until then, tick animates it and moves it down the screen. A killing hit calls screen.kill,
 * then explode links up to five other enemies within 0.3 by Chain objects and starts a 0.6
 * countdown. While show_Thunder holds, render_Sprite draws those chains. When tick runs the
 * countdown below zero, die deals thunder_Damage to each linked enemy and adds an Ash splash.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.game.Ash;
import com.velvato.game.Death;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.seventeenthpixel.common.Anim;
import com.seventeenthpixel.common.Util;

import java.util.ArrayList;
import java.util.List;

public class Snake extends Enemy {
    public static final float WIDTH = 0.0625f;
    public static final float HEIGHT = 0.16f;
    public static final float SPEED = 0.07f;
    public static final int LIFES=1;
    public static final int ML=3;
    public static final Color color=new Color(133f/255,194f/255,74f/255,1);



    /**
     * Damage dealt by each chain, set to 5 in the constructor.
     */
    private final float thunder_Damage;
    /**
     * Seconds left before die runs; it is only counted down while show_Thunder is true.
     */
    private float thunder_Counter;
    private boolean show_Thunder;
    private static final float MAX_DISTANCE=0.3f;
    /**
     * Links made by explode. Nothing shown here removes them, so die visits every one.
     */
    private final List<Chain> chains;

    private static Anim anim(){
        TextureRegion[] tiles=DefenseGame.SNAKE;
        return new Anim(85f,tiles[0],tiles[1],tiles[2],tiles[3],tiles[4]);
    }

    public Snake(GameScreen screen, float x, float y) {
        super(screen, WIDTH,HEIGHT,0.5f,0.5f,LIFES,color,ML,anim(),SPEED);
        this.x=x;
        this.y=y;
        rotation=180;
        chains= new ArrayList<Chain>();
        thunder_Damage=5;
    }
    @SuppressWarnings("Duplicates")
    @Override
    public void render_Sprite(SpriteBatch batch){
        // The current frame is drawn on every call, even during the thunder phase when tick no
        // longer advances move.
        TextureRegion texture=move.getKeyFrame(true);
        render(batch,texture);
        if(show_Thunder){
            // Chains advance their own storm animations with the frame delta read here, because
            // render_Sprite receives no dt.
            float dt=Gdx.graphics.getDeltaTime();
            for(int i=0;i<chains.size();i++){
                Chain chain=chains.get(i);
                chain.render(batch,dt);
            }
        }
    }

    /**
     * One lightning link from the dying snake to a target enemy, each with its own storm
     * animation.
     */
    private class Chain {
        private final Anim storm;

        public final Enemy start;
        public final Enemy end;

        private final float damage;

        public Chain(Enemy start, Enemy end, float damage) {
            this.start = start;
            this.end = end;
            storm= new Anim(120f, DefenseGame.SHORT_STORM);
            this.damage=damage;
        }

        private void drawLigthing(SpriteBatch batch, float x1, float y1, float x2, float y2, TextureRegion short_storm_frame) {
            // Example: from (0,0) to (0,0.2), h is 0.2 and the 0.1-wide strip starts at (-0.05,
            // 0). It pivots on its centre, and atan2(0, 0.2) gives radian 0.
            float h=Util.distance(x1,y1,x2,y2);
            float tx=(x1+x2)/2-0.05f;
            float ty=(y1+y2)/2-h/2;
            float originY=h/2;
            // atan2 takes dx before dy, so the angle is measured from the vertical axis, matching
            // a strip whose length runs along its height.
            double radian=Math.atan2(x2-x1,y2-y1);
            float rotation=180-Util.angle(radian);
            batch.draw(short_storm_frame,tx,ty,0.05f,originY,0.1f,h,1,1,rotation);
        }

        public void render(SpriteBatch batch,float dt){
            storm.update(dt);
            TextureRegion short_storm=storm.getKeyFrame(true);
            // When the storm yields no frame, the end enemy takes this chain's damage as ELECTRIC
            // and nothing is drawn.
            if(short_storm==null) {

                end.take_Damage(damage, Weapon.ELECTRIC);
                return;
            }
            drawLigthing(batch,start.x,start.y,end.x,end.y,short_storm);
        }
    }

    @Override
    public void tick(float dt){
        if(show_Thunder){
            // During the thunder phase the snake stops moving and animating. It dies once the
            // counter drops below zero, about 0.6 seconds after explode.
            thunder_Counter-=dt;
            if(thunder_Counter <0) die();
        }else {
            move.update(dt);
            y -= SPEED * dt;
        }
    }

    private void die(){
        show_Thunder=false;
        isALive=false;
        for(Chain c: chains){
            c.end.take_Damage(thunder_Damage, Weapon.ELECTRIC);
        }
        Death death = new Ash(screen,x,y,splash_Size,splash_Size);
        screen.splashes.add(death);
    }
    private void explode(){
        show_Thunder=true;
        thunder_Counter=0.6f;
        // At most five enemies are linked; the loop returns as soon as the count reaches zero.
        int units=5;
        for(Enemy enemy: screen.enemies){
            // The snake skips itself, so it never links to its own position.
            if(enemy==this)continue;
            if(Util.distance(x,y,enemy.x,enemy.y)<MAX_DISTANCE){
                Chain chain= new Chain(this,enemy,thunder_Damage);
                chains.add(chain);
                units--;
                if(units==0) return;
            }
        }
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        // Hits are ignored once life is negative, while thunder is showing, or after die, so a
        // snake explodes at most once.
        if(life<0) return;
        if(show_Thunder || !isALive) return;

        life-=damage;
        // With one life, any hit of at least 1 kills; for example, damage 5 leaves life at -4.
        if(life<=0){
            screen.kill(this);
            explode();
        }
    }
    @SuppressWarnings("Duplicates")
    @Override
    public void draw_Water(SpriteBatch batch, TextureRegion water) {
        float size=w;
        float tx=x-size/2;
        float ty=y-h*0.55f;
        batch.draw(water,tx,ty,size,size);
    }
    public static class Generator extends Generators.Generator{
        public Generator(float chance) {
            super(chance,WIDTH,HEIGHT);
        }
        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Snake(screen,x,y);
        }
    }
    public static final Generators.Generator GENERATOR =new Generator(0);
}
