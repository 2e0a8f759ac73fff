/*
 * Timed job that adds itself to the screen's task list when built; GameScreen drops it once update
 * returns DONE.
 */
package com.velvato.game;

public abstract class Task {
    protected float timer;
    protected GameScreen screen;

    public Task(GameScreen screen) {
        this.screen = screen;
        screen.tasks.add(this);
    }

    public static enum Status {DONE, RUNNING}

    public abstract Status update(float dt);
}
