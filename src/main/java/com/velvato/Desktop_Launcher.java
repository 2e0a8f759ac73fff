/*
 * Builds the game over a new Activity_Wrapper and User_Data at 480 x 800 with scale 1, opens a
 * window of the same size, and forwards window focus changes to on_Focus_Changed.
 */
package com.velvato;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;

/**
 * Desktop start: opens the game in a 480 x 800 window and hands the window's focus to the game, as
 * the phone's activity did.
 */
public class Desktop_Launcher {

	public static void main(String[] args) {
		final DefenseGame game = new DefenseGame(new Activity_Wrapper(), new User_Data(), 480, 800, 1f);
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		config.setWindowListener(new Lwjgl3WindowAdapter() {

			@Override
			public void focusLost() {
				game.on_Focus_Changed(false);
			}

			@Override
			public void focusGained() {
				game.on_Focus_Changed(true);
			}
		});
		// The LWJGL3 backend takes over here and runs the game loop until the window is closed.
		new Lwjgl3Application(game, config);
	}
}
