/*
 * Defines an enemy that fire heals rather than hurts. When another weapon kills it, it leaves a
 * particle explosion and sets nearby enemies alight. take_Damage drives the death path: it calls
 * screen.kill, adds an Explosion to screen.splashes, then runs ignaite over screen.enemies. The
 * Explosion spawns flame particles while its counter is under 0.1 and removes itself from
 * screen.splashes once the counter passes 3.
 */
package com.velvato.game.enemies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.User_Data;
import com.velvato.game.Death;
import com.velvato.game.GameScreen;
import com.velvato.game.levels.Generators;
import com.velvato.game.weapons.Flamethrower;
import com.seventeenthpixel.common.Anim;
import com.seventeenthpixel.common.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Fire extends Enemy {

    // Estatisticas do inimigo
    public static final float WIDTH = 0.1F, HEIGHT = 0.1F;
    public static final float LIFE = 5;
    public static final float SPEED = 0.1F;
    public static final int ML = 5;
    public static final Color COLOR = new Color(0x61 / 255f, 0x25 / 255f, 0x89 / 255f, 1);

    public static final Generator GENERATOR = new Generator(0);

    //-----------------------------------------------------------------------------------

    public Fire(GameScreen screen, float x, float y) {
        super(screen, WIDTH, HEIGHT, 0.5F, 0.5F, LIFE, COLOR, ML, new Anim(80, DefenseGame.PURPLE_VIRUS), SPEED);

        this.x = x;
        this.y = y;
    }

    @Override
    public void draw_Fire(SpriteBatch batch, TextureRegion texture) {
        final float fire_w = w;
        final float fire_h = fire_w * 128f/74f;
        final float fire_x = x - fire_w / 2;
        final float fire_y = y - fire_h / 5;

        batch.draw(texture, fire_x, fire_y, fire_w, fire_h);
    }

    private void ignaite() {
        final User_Data user_Data = screen.game.user_Data;
        // Burn time and damage grow with stored user values. A stored 2 gives a burn of 2 + 2 ×
        // 0.5 = 3, and a stored 3 gives 5 + 3 = 8 damage per second.
        final float ignite_Time = 2.0f + user_Data.get_Int("FIRE_DURATIOM") * 0.5f;
        final float damage_Per_Second = 5.0F  + user_Data.get_Int("FIRE_DAMAGE");

        // Every enemy in screen.enemies whose centre is closer than 0.14 to this one is checked.
        for (Enemy e : screen.enemies) {
            if (Util.distance(e.x, e.y, x, y) < 0.14f) {
                // Only enemies with an empty effect slot get an Ignaite, so an existing effect is
                // never replaced.
                if (e.effect == null) e.effect = new Flamethrower.Ignaite(e, ignite_Time, damage_Per_Second);
            }
        }
    }

    @Override
    public void take_Damage(float damage, Weapon weapon) {
        if (life <= 0) return;

        // A splash hit sets the red tint before the fire check.
        if(Weapon.SPLASH == weapon)
            damage_Counter = DAMAGE_TIME;

        // Fire heals up to LIFE and returns before the death check: life 3 hit by fire for 4
        // becomes 5, not 7.
        if (Weapon.FIRE == weapon) {
            life = Math.min(life + damage, LIFE);
            return;
        }

        life -= damage;

        // Death here always uses an Explosion instead of Splash or Ash, and nearby enemies are
        // ignited after it is queued.
        if (life <= 0) {
            screen.kill(this);
             isALive = false;
            screen.splashes.add(new Explosion(screen, x, y));

            ignaite();
        }
    }

    //-----------------------------------------------------------------------------------
    public static class Explosion implements Death {
        /**
         * Time since creation, accumulated in tick.
         */
        private float counter;
        private final float x, y;
        private final GameScreen screen;
        private final List<Flamethrower.Particle> particles;

        public Explosion(GameScreen screen, float x, float y) {
            this.x = x;
            this.y = y;
            this.screen = screen;
            this.particles = new ArrayList<>();
        }

        @Override
        public void render(SpriteBatch batch) {
            float dt = Gdx.graphics.getDeltaTime();

            // One particle is added per render call while counter is below 0.1, so the number
            // spawned depends on how many frames fall in that window.
            if (this.counter < 0.1f) {
                particles.add(new Flamethrower.Particle(x, y));
            }

            // Particles are drawn from last to first.
            for (int i = particles.size() - 1; i >= 0; i--) {
                particles.get(i).render(batch);
            }

            // The batch colour is reset after the particle draws. Each particle is then ticked and
            // removed through the iterator once its life drops below zero.
            batch.setColor(Color.WHITE);
            final Iterator<Flamethrower.Particle> iter = particles.iterator();
            while (iter.hasNext()) {
                final Flamethrower.Particle p = iter.next();
                p.tick(dt);
                if (p.life < 0) iter.remove();
            }
        }

        @Override
        public void tick(float dt) {
            this.counter += dt;

            // The explosion removes itself from screen.splashes once 3 has passed, whether or not
            // particles remain.
            if (counter > 3.0f) {
                screen.splashes.remove(this);
            }
        }
    }

    //-----------------------------------------------------------------------------------

    public static class Generator extends Generators.Generator {

        public Generator(float rate) {
            super(rate, WIDTH, HEIGHT);
        }

        @Override
        public Enemy produce(GameScreen screen, float x, float y) {
            return new Fire(screen, x, y);
        }
    }
}
