/*
 * Runs a lightning skill in which each touch on an enemy spends one unit of fuel and fires a bolt
 * from the skill icon to that enemy, and the bolt then leaps on to further enemies. The flow runs
 * through touchDown, which picks the target, then tick, which advances the main bolt's animations
 * and after JUMP_DELAY calls add_Jump, then render, which draws the bolt and deals its damage once
 * the animation runs out. Each Chain starts the next jump from its own render. The used set is
 * shared by all these steps and stops one shot from hitting an enemy twice. Sound_Manager keeps a
 * looping sound alive for as long as bolts keep being added.
 */
package com.velvato.game.weapons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velvato.DefenseGame;
import com.velvato.User_Data;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;
import com.seventeenthpixel.common.Anim;
import com.seventeenthpixel.common.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Thunder extends Skill {

    private static final float SELECTION_WIDTH = 0.12f;
    private final GameScreen screen;
    private boolean isActive;

    private final TextureRegion icon;
    private final TextureRegion grayicon;

    /**
     * Upgrade-derived stats, fixed when the skill is built from the saved user data.
     */
    private final float fuel_Max;
    private final float damage;
    private final float regen_Speed;
    private final int jumps;
    private final boolean discharge;

    /**
     * A shot costs exactly one unit, so starting at one unit lets the first shot fire at once.
     */
    private static final float start_fuel = 1f;
    private float fuel;
    private static final float shot_price = 1f;
    private Enemy target;
    public static final int LEVEL = 61;

    /**
     * The main bolt and every chain link each wait this long before the next jump is spawned.
     */
    public static final float JUMP_DELAY = 0.3f;

    private final Anim storm;
    private final Anim shortStorm;
    private final List<Chain> chains;
    /**
     * Holds the enemies already struck by the current shot; add_Jump skips them, and touchDown
     * clears the set only when a new shot starts.
     */
    private final Set<Enemy> used;

    /**
     * Counts down from JUMP_DELAY while the main bolt is shooting; the first chain is spawned when
     * it drops below zero.
     */
    private float jump_Counter;
    private boolean shooting;

    public final Sound_Manager current;

    public Thunder(GameScreen screen, int position, User_Data user_Data) {
        super(WIDTH, WIDTH);
        this.screen = screen;
        this.y = -0.43375f;
        // Slots sit WIDTH apart from -0.24375, and from slot 2 on they shift right by a further
        // Drag.WIDTH. Slot 1 is at -0.13125 and slot 2 at 0.12625.
        if (position < 2)
            this.x = position * WIDTH - 0.24375f;
        else
            this.x = position * WIDTH - 0.24375f + Drag.WIDTH;

        this.icon = DefenseGame.ELECTRIC_ACTIVE;
        this.grayicon = DefenseGame.ELECTRIC_GRAY;
        // With all upgrade levels at zero this gives one fuel unit, 100 damage, 0.05 fuel per
        // second (20 s to refill one shot) and 2 jumps.
        this.fuel_Max = 1f + user_Data.get_Int("THUNDER_MANA");
        this.damage = 100f + 20f * user_Data.get_Int("THUNDER_DAMAGE");
        this.regen_Speed = 0.05f + 0.01f * user_Data.get_Int("THUNDER_MANA_REG");
        this.jumps = 2 + user_Data.get_Int("THUNDER_CHAIN");
        this.discharge = user_Data.get_Int("THUNDER_COMBO") == 1;

        fuel = start_fuel;
        this.storm = new Anim(120, DefenseGame.STORM);
        this.shortStorm = new Anim(120, DefenseGame.SHORT_STORM);
        this.chains = new ArrayList<>();
        this.used = new HashSet<>();

        jump_Counter = JUMP_DELAY;
        this.shooting = false;

        // Each play adds 0.48 s to the time the shared electric loop keeps sounding.
        this.current = new Sound_Manager(screen.game.user_Data, screen.game.current, 0.48f);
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
     * Stretches one bolt frame between two points; bolts shorter than 0.3 use the short animation
     * so the frame is not stretched too far.
     */
    private void drawLigthing(SpriteBatch batch, float from_x, float from_y, float to_x, float to_y) {
        float height = Util.distance(from_x, from_y, to_x, to_y);
        TextureRegion frame;
        if (height < 0.3f) {
            frame = shortStorm.getKeyFrame(false);
        } else {
            frame = storm.getKeyFrame(false);
        }

        // The quad is centred on the midpoint and rotated about its own centre. atan2 takes dx
        // before dy, so the angle is measured from the vertical axis; for (0,0) to (0,0.4) the
        // height is 0.4, the quad spans y 0 to 0.4 and the angle is 0.
        float x = (from_x + to_x) / 2f - 0.1f * 0.5f;
        float y = (from_y + to_y) / 2f - height * 0.5f;
        float pivot_y = height * 0.5f;
        double radian = Math.atan2(to_x - from_x, to_y - from_y);
        float angle = Util.angle(radian);
        float width = 0.1f;

        batch.draw(frame, x, y, width * 0.5f, pivot_y,
                width, height,
                1f, 1f, 180f - angle);
    }

    /**
     * Draws the coloured icon, then covers its top part with the gray icon in proportion to
     * percent. For example, percent 0.5 on a 64-pixel region shows 32 gray pixels, drawn WIDTH/2
     * tall down from the icon's top edge.
     */
    private void drawIcon(SpriteBatch batch, float percent) {
        // The whole icon is tinted gray while there is not enough fuel for a shot, and the tint is
        // reset to white afterwards so later draws are not affected.
        if (fuel < 1f)
            batch.setColor(GRAY);
        render(batch, icon);
        int pixelheight = (int) (icon.getRegionHeight() * percent);
        // The gray region is cropped before it is drawn, since its height changes every frame.
        grayicon.setRegionHeight(pixelheight);

        float part_height = pixelheight * WIDTH / icon.getRegionHeight();

        batch.draw(grayicon, x - 0.5f * WIDTH, y + 0.5f * WIDTH - part_height, WIDTH, part_height);
        if (fuel < 1f)
            batch.setColor(Color.WHITE);
    }

    @Override
    public void render(SpriteBatch batch) {
        // Passes the empty fraction of the fuel bar, so that a full bar shows no gray.
        drawIcon(batch, 1f - (fuel / fuel_Max));

        if (isActive) {
            batch.draw(DefenseGame.SELECTED_BACK, x - 0.5f * SELECTION_WIDTH, y - 0.0045f - 0.5f * SELECTION_WIDTH, SELECTION_WIDTH, SELECTION_WIDTH);
        }

        // The main bolt's animation is advanced in tick. Once it returns no frame, the target
        // takes its damage and the state resets, which lets a new shot start after all chains have
        // finished.
        if (shooting) {
            TextureRegion frame = storm.getKeyFrame(false);

            if (frame != null) {
                drawLigthing(batch, x, y, target.x, target.y);
            } else {
                shooting = false;
                jump_Counter = JUMP_DELAY;
                target.take_Damage(damage, Enemy.Weapon.ELECTRIC);
                target = null;
                storm.restart();
                shortStorm.restart();
            }

        }

        // Chains advance with the frame's delta time here rather than in tick, and finished ones
        // are removed in place; stepping i back keeps the next chain from being skipped.
        float dt = Gdx.graphics.getDeltaTime();
        for (int i = 0; i < chains.size(); i++) {
            Chain chain = chains.get(i);

            chain.render(batch, dt);
            if (!chain.active) {
                chains.remove(i);
                i--;
            }
        }
    }

    /**
     * While a shot is in flight fuel does not regenerate; only the main bolt's animations and the
     * jump timer advance.
     */
    @Override
    public void tick(float dt) {
        current.tick(dt);
        if (shooting) {

            storm.update(dt);
            shortStorm.update(dt);

            // The inner check makes add_Jump run once per shot, on the tick when the counter
            // crosses zero.
            if (jump_Counter > 0f) {
                jump_Counter -= dt;
                if (jump_Counter < 0f)
                    add_Jump(target, jumps);
            }
        } else {
            fuel = Math.min(fuel_Max, fuel + regen_Speed * dt);
        }
    }

    // Chains to the unused enemy whose distance from e is closest to 0.2
    private void add_Jump(Enemy e, int number) {
        // The first unused enemy is accepted at any distance; later ones replace it only when they
        // are closer to the 0.2 ideal. Distances 0.1 and 0.35 score 0.1 and 0.15, so the enemy at
        // 0.1 wins.
        Enemy best = null;
        float bestDistance = 10f;

        // Scans from the end of the list; on a tie the enemy found first, the one with the higher
        // index, is kept.
        for (int i = screen.enemies.size() - 1; i >= 0; i--) {
            Enemy current = screen.enemies.get(i);

            if (!used.contains(current)) {
                float distance = Util.distance(e.x, e.y, current.x, current.y);
                if (best == null) {
                    best = current;
                    bestDistance = distance;
                } else {
                    if (Math.abs(distance - 0.2f) < Math.abs(bestDistance - 0.2f)) {
                        best = current;
                        bestDistance = distance;
                    }
                }
            }
        }

        // With no unused enemy left nothing is added, and the chain stops early.
        if (best != null) {
            Chain chain = new Chain(e, best, damage, number);
            // A wet enemy hit by a chain link gets the discharge animation.
            if (best.effect instanceof Watergun.Wet) {
                best.storm_Effect = new Discharge(0f);
            }
            used.add(best);
            chains.add(chain);
        }
    }

    /**
     * A new shot is accepted only when no bolt or chain is still running, so one shot's used set
     * is never mixed with another's. The method returns true in every case.
     */
    @Override
    public boolean touchDown(float x, float y) {
        if (!shooting && chains.size() <= 0) {
            if (fuel < 1f) {
                screen.game.play_Empty();
            } else {
                used.clear();

                // The first enemy, scanned from the end of the list, that contains the touch point
                // becomes the target; a touch that misses spends no fuel.
                for (int i = screen.enemies.size() - 1; i >= 0; i--) {
                    Enemy e = screen.enemies.get(i);

                    if (e.isWithin(x, y)) {
                        fuel -= shot_price;
                        shooting = true;
                        target = e;
                        if (discharge) {
                            if (e.effect instanceof Watergun.Wet) {
                                e.storm_Effect = new Discharge(0f);
                            }
                        }
                        used.add(target);

                        current.play();

                        return true;
                    }

                }

            }
        }
        return true;
    }

    @Override
    public void exit() {
        current.stop();
    }

    @Override
    public boolean touchUp(float x, float y) {
        return false;
    }

    @Override
    public boolean touchDragged(float x, float y) {
        return false;
    }

    /**
     * One link of the chain, from a struck enemy to the next. number is how many links remain
     * including this one: with jumps at 2, link 2 spawns link 1, which spawns nothing.
     */
    private class Chain {

        public final Enemy start;
        public final Enemy end;
        private final Anim storm;
        private float delay;
        private final float damage;
        public boolean active;
        private final int number;

        public Chain(Enemy start, Enemy end, float damage, int number) {
            this.start = start;
            this.end = end;
            this.storm = new Anim(120, DefenseGame.SHORT_STORM);
            delay = JUMP_DELAY;
            this.damage = damage;
            this.active = true;
            this.number = number;
            current.play();
        }

        private void drawLigthing(SpriteBatch batch, float from_x, float from_y, float to_x, float to_y, TextureRegion frame) {
            float height = Util.distance(from_x, from_y, to_x, to_y);

            float x = (from_x + to_x) / 2f - 0.1f * 0.5f;
            float y = (from_y + to_y) / 2f - height * 0.5f;
            float pivot_y = height * 0.5f;
            double radian = Math.atan2(to_x - from_x, to_y - from_y);
            float angle = Util.angle(radian);
            float width = 0.1f;

            batch.draw(frame, x, y, width * 0.5f, pivot_y,
                    width, height,
                    1f, 1f, 180f - angle);
        }

        public void render(SpriteBatch batch, float dt) {
            if (number > 1 && delay > 0f) {
                delay -= dt;
                if (delay < 0f) {
                    add_Jump(end, number - 1);
                }
            }
            storm.update(dt);
            TextureRegion frame = storm.getKeyFrame(false);

            // Damage lands on the end enemy only when this link's animation has finished; active
            // then becomes false and render removes the link.
            if (frame == null) {
                end.take_Damage(damage, Enemy.Weapon.ELECTRIC);
                active = false;
            } else {
                drawLigthing(batch, start.x, start.y, end.x, end.y, frame);
            }
        }

    }

    /**
     * Animation shown on a wet enemy struck by lightning. It begins once delay drops below zero,
     * and when its frames run out it clears the enemy's storm_Effect itself.
     */
    public static class Discharge implements Enemy.Effect {

        private float delay;
        private final Anim anim;

        public Discharge(float delay) {
            this.delay = delay;
            TextureRegion[][] frames = DefenseGame.DISCHARGE;
            this.anim = new Anim(85, frames[0][0], frames[0][1], frames[0][2], frames[0][3], frames[1][0], frames[1][1]);
        }

        @Override
        public void render(Enemy e, SpriteBatch batch, float dt) {
            delay -= dt;
            if (delay < 0f) {
                anim.update(dt);
                TextureRegion texture = anim.getKeyFrame(false);
                if (texture != null) {
                    e.draw_Water(batch, texture);
                } else {
                    e.storm_Effect = null;
                }
            }
        }

    }

    /**
     * Keeps one looping sound playing while requests keep arriving, and stops it once the summed
     * request time has counted down.
     */
    private static class Sound_Manager {
        private float counter;
        private final User_Data user_Data;
        private final Sound sound;
        private final float duration;

        private boolean playing;

        public Sound_Manager(User_Data user_Data, Sound sound, float duration) {
            this.user_Data = user_Data;
            this.sound = sound;
            this.duration = duration;
            this.playing = false;
        }

        /**
         * Time is added even when sounds are off, so the countdown stays correct if several bolts
         * overlap; the loop is started only if it is not already playing.
         */
        public void play() {
            this.counter += duration;
            if (user_Data.sounds) {
                if (!playing) {
                    this.sound.loop();
                    playing = true;
                }
            }
        }

        /**
         * The sound stops only on the tick when counter crosses below zero. Two plays in a row
         * give 0.96 s of sound.
         */
        public void tick(float dt) {
            if (counter > 0f) {
                counter -= dt;
                if (counter < 0f) {
                    this.sound.stop();
                    playing = false;
                }
            }
        }

        public void stop() {
            this.sound.stop();
        }

    }

}
