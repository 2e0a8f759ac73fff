/*
 * Holds the player's lives, draws them as a heart and a number, and each tick takes lives for
 * enemies that got past the bottom edge.
 */
package com.velvato.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.velvato.DefenseGame;
import com.velvato.Text;
import com.velvato.game.enemies.Angry_Boss;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.enemies.Fatty;
import com.velvato.game.enemies.Glut_Boss;
import com.velvato.game.enemies.Octopus;
import com.velvato.game.enemies.Spider;
import com.velvato.game.enemies.Spiky;

public class PlayerStats {

    private final GameScreen screen;
    private final Text text;
    public int lives;
    private final float dy;
    public static final int LIVES = 10;

    public PlayerStats(GameScreen screen, float dy) {
        this.screen = screen;
        this.dy = dy;
        text = new Text(.22000001f, .45f + dy, .5f / 16, .05125f);
        lives = LIVES;
    }

    public void render(SpriteBatch batch) {
        batch.draw(DefenseGame.HEART, .25f, .45f + dy, .05f, .05f);
        text.draw(batch, lives);
    }

    public void die() {
        // Clamped so extra hits leave lives at 0.
        lives = Math.max(lives - 1, 0);
        screen.game.play_Death();
    }

    public void tick(float dt) {
        // An enemy below y -0.5 has left the field: Spiky costs nothing, the listed bosses end the
        // game at once, and the rest cost one life; marking it dead means it is charged once and
        // clearDead removes it.
        for (Enemy e : screen.enemies) if (e.isALive && e.y < -.5f) {
            if(!(e instanceof Spiky)) {

                boolean is_Boss = e instanceof Angry_Boss || e instanceof Fatty || e instanceof Glut_Boss || e instanceof Octopus || e instanceof Spider;

                if (is_Boss) lives = 0;
                else die();
            }
            e.isALive = false;
        }
    }
}
