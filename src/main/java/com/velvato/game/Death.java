/*
 * Contract for death effects in GameScreen.splashes, ticked and drawn each frame.
 */
package com.velvato.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Death {
    void render(SpriteBatch batch);
    void tick(float dt);
}
