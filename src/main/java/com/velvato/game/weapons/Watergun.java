/*
 * Runs a water skill in which each touch spends one fuel unit and launches a waterball that rises
 * from below the playfield to just above the touch point. On arrival the ball splashes, damaging
 * every enemy in RADIUS, making them wet so that they slow down, and, if upgraded, pushing them
 * back. tick refills fuel and advances the balls. render draws them, and it is render that marks a
 * ball done when its explosion animation ends, so the next tick can remove it. Wet and Knockback
 * carry the lasting effects after the ball itself is gone.
 */
package com.velvato.game.weapons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.User_Data;
import com.velvato.game.GameScreen;
import com.velvato.game.Task;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.Floater;
import com.seventeenthpixel.common.Anim;
import com.velvato.Element;
import com.seventeenthpixel.common.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Watergun extends Skill {

    /**
     * Splash radius; enemies must be strictly closer than this to the blast centre.
     */
    public static float RADIUS = 0.15f;
    private static final float MIN_FUEL = 1f;
    private final GameScreen screen;
    private boolean isActive;
    private final TextureRegion icon;
    private final TextureRegion grayicon;
    private final List<Waterball> waterballs;
    private final float damage;
    private final float fuel_Max;
    private final float regen_Speed;
    private final float wet_Time;
    private final boolean knockback;
    private static final float SHOT_PRICE = 1f;
    private static final float BASE_FUEL = 1f;
    private float fuel;

    /**
     * Same slot layout as the other skills: 0.1125 apart from -0.24375, with an extra Drag.WIDTH
     * from slot 2 on.
     */
    public Watergun(GameScreen screen, int position, User_Data user_Data) {
        super(0.0375f * 3, 0.0375f * 3);
        this.screen = screen;
        this.y = -0.43375f;
        if (position < 2) {
            this.x = position * 0.0375f * 3 - 0.24375f;
        } else {
            this.x = position * 0.0375f * 3 - 0.24375f + Drag.WIDTH;
        }
        this.icon = DefenseGame.WATER_ACTIVE;
        this.grayicon = DefenseGame.WATER_GRAY;
        this.waterballs = new ArrayList<>();
        // With all upgrade levels at zero: 40 damage, one fuel unit, 0.07 fuel per second and a
        // wet time of 0, so no slowing.
        this.damage = 40f + 10f * user_Data.get_Int("WATER_DAMAGE");
        this.fuel_Max = 1f + user_Data.get_Int("WATER_MANA");
        this.regen_Speed = 0.07f + 0.03f * user_Data.get_Int("WATER_MANA_REG");
        this.wet_Time = 4 * user_Data.get_Int("WATER_SLOW");
        this.knockback = user_Data.get_Int("WATER_PUSH") == 1;
        fuel = BASE_FUEL;
    }

    /**
     * Same gray fill as the other skill icons, with the icon size written out as 0.0375 * 3.
     */
    private void drawIcon(SpriteBatch batch, float percent) {
        if (fuel < MIN_FUEL)
            batch.setColor(GRAY);
        render(batch, icon);
        int pixelheight = (int) (icon.getRegionHeight() * percent);
        grayicon.setRegionHeight(pixelheight);

        float part_height = pixelheight * (0.0375f * 3f) / icon.getRegionHeight();

        batch.draw(grayicon, x - 0.5f * (0.0375f * 3f), y + 0.5f * (0.0375f * 3f) - part_height, (0.0375f * 3f), part_height);
        if (fuel < MIN_FUEL)
            batch.setColor(Color.WHITE);
    }

    @Override
    public void render(SpriteBatch batch) {
        drawIcon(batch, 1f - (fuel / fuel_Max));

        if (isActive) {
            batch.draw(DefenseGame.SELECTED_BACK, x - SELECTION_WIDTH / 2, y - 0.0045f - SELECTION_WIDTH / 2, SELECTION_WIDTH, SELECTION_WIDTH);
        }
        for (Waterball waterball : waterballs) {
            waterball.render(batch);
        }
    }

    /**
     * Fuel refills even while balls are in flight. A ball is removed only after render has seen
     * its explosion finish.
     */
    @Override
    public void tick(float dt) {
        fuel = Math.min(fuel_Max, fuel + regen_Speed * dt);
        Iterator<Waterball> iter = waterballs.iterator();
        while (iter.hasNext()) {
            Waterball waterball = iter.next();
            waterball.tick(dt);
            if (waterball.isDone()) {
                iter.remove();
            }
        }
    }

    @Override
    public void activate() {
        this.isActive = true;
    }

    @Override
    public void deactivate() {
        this.isActive = false;
    }

    /**
     * A projectile that starts at y -0.3 below the touch and rises at 0.4 units per second in a
     * straight vertical line.
     */
    private class Waterball extends Element {

        public final static float BALL_WIDTH = 0.1f;
        public final static float BALL_HEIGHT = 0.16f;

        private final static float EXPLOSION_WIDTH = 0.32f;
        private final static float EXPLOSION_HEIGHT = 0.16f;

        private final GameScreen screen;
        private final Anim move;
        private final Anim explosion;
        private boolean isDone;
        private final float SPEED = 0.4f;
        private boolean reached_Target = false;
        private final float target_y;

        /**
         * Only the x of the touch is used for the start point; the ball flies straight up to
         * target_y.
         */
        public Waterball(GameScreen screen, float target_x, float target_y) {
            super(BALL_WIDTH, BALL_HEIGHT, 0.5f, 0.5f);
            this.screen = screen;
            this.target_y = target_y;
            this.x = target_x;
            this.y = -0.3f;

            this.move = new Anim(50f, DefenseGame.WATERBALL);
            this.explosion = new Anim(100f, DefenseGame.WATERBLOW[0][0],
                    DefenseGame.WATERBLOW[0][1], DefenseGame.WATERBLOW[1][0],
                    DefenseGame.WATERBLOW[1][1]);
        }

        @Override
        public void render(SpriteBatch batch) {
            // Before impact the flight animation loops; after impact the explosion plays once, and
            // its end is what marks the ball as done.
            if (reached_Target) {
                TextureRegion frame = explosion.getKeyFrame(false);
                if (frame != null) {
                    batch.draw(frame, x - EXPLOSION_WIDTH * 0.5f,
                            y - EXPLOSION_HEIGHT * 0.5f, EXPLOSION_WIDTH,
                            EXPLOSION_HEIGHT);
                } else {
                    isDone = true;
                }
            } else {
                render(batch, move.getKeyFrame(true));
            }

        }

        /**
         * Collects the hit enemies into a new list, which is also what Knockback moves.
         */
        private List<Enemy> find_Enemies(float x, float y) {
            List<Enemy> enemies = new ArrayList<>();

            for (Enemy enemy : screen.enemies) {
                float distance = Util.distance(enemy.x, enemy.y, x, y);

                if (distance < RADIUS) {
                    enemies.add(enemy);
                }
            }

            return enemies;
        }

        /**
         * Damage is applied to every enemy in the splash before any knockback starts.
         */
        private void explode(float x, float y) {
            if (screen.game.user_Data.sounds)
                screen.game.splash.play();
            List<Enemy> enemies = find_Enemies(x, y);
            for (Enemy enemy : enemies) {
                enemy.take_Damage(damage, Enemy.Weapon.WATER);

                // An enemy that is already wet keeps its current Wet and timer, so its speed is
                // halved only once and Wet's doubling restores it exactly once.
                if (!(enemy.effect instanceof Wet)) {
                    // With wet_Time 0, or for a Floater, any other effect is cleared instead.
                    if (wet_Time > 0f && !(enemy instanceof Floater)) {
                        enemy.effect = new Wet(wet_Time);
                        enemy.speed /= 2f;
                    } else {
                        enemy.effect = null;
                    }
                }
            }

            if (knockback) {
                new Knockback(screen, enemies);
            }
        }

        @Override
        public void tick(float dt) {
            if (reached_Target) {
                explosion.update(dt);
            } else {
                move.update(dt);
                y += SPEED * dt;

                // The impact happens on the tick when the ball passes target_y. For a touch at y
                // 0.1, target_y is 0.06, reached after 0.36/0.4 = 0.9 s, and the blast centre then
                // moves up to about 0.14. A touch below -0.26 explodes on the first tick.
                if (y > target_y) {
                    reached_Target = true;
                    y += 0.08f;
                    explode(x, y);
                }
            }
        }

        public boolean isDone() {
            return isDone;
        }

    }

    /**
     * Moves a fixed list of enemies straight up over KNOCKBACK_TIME seconds.
     */
    public static class Knockback extends Task {

        public static float KNOCKBACK_DISTANCE = 0.2f;
        public static float KNOCKBACK_TIME = 0.2f;

        private final List<Enemy> enemies;

        public Knockback(GameScreen screen, List<Enemy> enemies) {
            super(screen);
            this.enemies = enemies;
        }

        @Override
        public Status update(float dt) {
            timer += dt;

            // The speed is 0.2 / 0.2 = 1 unit per second, so the push is about 0.2 units plus up
            // to one frame of overshoot.
            float speed = KNOCKBACK_DISTANCE / KNOCKBACK_TIME;

            for (Enemy enemy : enemies) {
                enemy.y += speed * dt;
            }

            return timer < KNOCKBACK_TIME ? Status.RUNNING : Status.DONE;
        }
    }

    /**
     * Slows an enemy for wet_Time seconds while a looping bubble animation is drawn on it.
     */
    public static class Wet implements Enemy.Effect {

        private float counter;
        private final float wet_Time;
        private final Anim anim;

        public Wet(float wet_Time) {
            this.wet_Time = wet_Time;
            TextureRegion[][] frames = DefenseGame.BUBBLE;
            this.anim = new Anim(85, frames[0][0], frames[0][1], frames[0][2],
                    frames[0][3], frames[1][0], frames[1][1], frames[1][2],
                    frames[1][3]);
        }

        @Override
        public void render(Enemy target, SpriteBatch batch, float dt) {
            counter += dt;
            // On expiry the effect removes itself and doubles the speed, undoing the halving done
            // when it was applied.
            if (counter > wet_Time) {
                target.effect = null;
                target.speed *= 2f;
            } else {
                anim.update(dt);
                TextureRegion frame = anim.getKeyFrame(true);

                target.draw_Water(batch, frame);
            }
        }
    }

    /**
     * A touch with at least one fuel unit launches a ball; otherwise the empty sound plays. The
     * method returns true in every case.
     */
    @Override
    public boolean touchDown(float x, float y) {
        if (fuel >= MIN_FUEL) {
            // Aiming 0.04 below the touch, together with the 0.08 lift on impact, centres the
            // splash about 0.04 above the touch point.
            waterballs.add(new Waterball(screen, x, y - 0.04f));
            fuel -= SHOT_PRICE;
        } else {
            screen.game.play_Empty();
        }

        return true;
    }

    @Override
    public boolean touchUp(float x, float y) {
        return false;
    }

    @Override
    public boolean touchDragged(float x, float y) {
        return false;
    }

}
