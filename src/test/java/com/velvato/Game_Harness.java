/*
 * Makes DefenseGame runnable inside unit tests. A static block installs the libGDX globals once
 * for the JVM. Each new harness then builds a game over its own User_Data and renders until the
 * first screen appears. After that, tests drive the game with taps, Esc and timed frames, given in
 * world coordinates. Private fields are read by reflection, and System.out is captured so tests
 * can check the lines the game prints.
 */
package com.velvato;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.velvato.game.GameScreen;
import com.velvato.game.enemies.Enemy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.mockito.stubbing.Answer;

/**
 * Starts DefenseGame as Desktop_Launcher does, on libGDX's headless files and input, mocked audio
 * and graphics and a mocked GL20 that reports shaders as compiled, and drives it as a player does.
 */
public class Game_Harness {

	/** The frame time Gdx.graphics reports. */
	public static float delta = 1 / 60f;
	/**
	 * This mock is shared by every harness. The constructor clears its recorded calls so that
	 * verify(app).exit() sees only calls made by the current game.
	 */
	public static final Application app = mock(Application.class);
	/**
	 * The buffer is static and reset by each constructor, so printed() holds only output produced
	 * since the latest harness was built.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	static {
		// The natives must be loaded before any texture or other native-backed object is created.
		GdxNativesLoader.load();
		Gdx.app = app;
		Gdx.files = new HeadlessFiles();
		Gdx.input = new MockInput();
		Audio audio = mock(Audio.class);
		// Each call returns a new mock, so the game's sounds and music are separate objects that
		// tests can verify one at a time.
		when(audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
		when(audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
		Gdx.audio = audio;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		// The value is answered on every call instead of being stubbed once, so a test that
		// changes delta affects the very next render.
		when(graphics.getDeltaTime()).thenAnswer(i -> delta);
		Gdx.graphics = graphics;
		GL20 gl = mock(GL20.class);
		// Non-zero handles let libGDX treat shader and program creation as successful.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Used for both the shader and the program status queries. It writes 1 for the compile and
		// link status and 0 for any other parameter, such as the info log length.
		Answer<Void> status = i -> {
			int name = i.getArgument(1);
			((IntBuffer) i.getArgument(2)).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		// Autoflush is on, and System.out stays redirected for the rest of the JVM.
		System.setOut(new PrintStream(printed, true));
	}

	public final User_Data user_Data = new User_Data();
	public final DefenseGame game = new DefenseGame(new Activity_Wrapper(), user_Data, 480, 800, 1f);

	/**
	 * Creates the game and renders until the asset manager has loaded and a screen shows.
	 */
	public Game_Harness() {
		// Resets the shared delta, which an earlier test may have changed (j9 sets it to 0.1 and
		// then 1/144).
		delta = 1 / 60f;
		// Clears the calls a previous harness made on the shared app mock.
		clearInvocations(app);
		printed.reset();
		game.create();
		// The screen field stays null while the assets are still loading, so render is called
		// repeatedly until a screen is set.
		while (screen() == null) {
			game.render();
		}
	}

	public Screen screen() {
		// Reads DefenseGame's private screen field; each test compares the current screen by type
		// or by identity.
		return (Screen) read(game, DefenseGame.class, "screen");
	}

	public GameScreen level() {
		// Throws ClassCastException when the current screen is not a GameScreen.
		return (GameScreen) screen();
	}

	/** Opens the game screen of the level, as the tutorial's Play does. */
	public GameScreen show_Level(int level) {
		game.show_Level(level);
		return level();
	}

	/** What Activity_Wrapper and the game printed since the game was created. */
	public String printed() {
		return printed.toString();
	}

	/** A touch down and up at world x, y, in window pixels of the 480 x 800 window. */
	public void tap(float x, float y) {
		// Down and up are sent with no frame rendered between them.
		touch_Down(x, y);
		touch_Up(x, y);
	}

	public void touch_Down(float x, float y) {
		game.touchDown(pixel_X(x), pixel_Y(y), 0, 0);
	}

	public void touch_Dragged(float x, float y) {
		game.touchDragged(pixel_X(x), pixel_Y(y), 0);
	}

	public void touch_Up(float x, float y) {
		game.touchUp(pixel_X(x), pixel_Y(y), 0, 0);
	}

	/**
	 * World x from -0.3 to 0.3 spans the 480 pixels: x 0 maps to 240, 0.2 to 400, and -0.3 to 0.
	 */
	private static int pixel_X(float x) {
		return Math.round((x + 0.3f) / 0.6f * 480);
	}

	/**
	 * World y 0.5 maps to the top row and -0.5 to the bottom row, with pixels counting downward: y
	 * 0.12 maps to 304, and -0.44 maps to 752.
	 */
	private static int pixel_Y(float y) {
		return Math.round((0.5f - y) * 800);
	}

	/** Esc. */
	public void back() {
		game.keyDown(Input.Keys.ESCAPE);
	}

	/** Renders frames of delta for about the given seconds. */
	public void frames(float seconds) {
		// Steps in units of delta, so one second at 1/60 renders about 60 frames; float rounding
		// can add one more.
		for (float t = 0; t < seconds; t += delta) {
			game.render();
		}
	}

	public static float life(Enemy enemy) {
		// Reads Enemy's private life field and unboxes it from Float.
		return (Float) read(enemy, Enemy.class, "life");
	}

	private static Object read(Object owner, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing or inaccessible field fails the test as an IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
