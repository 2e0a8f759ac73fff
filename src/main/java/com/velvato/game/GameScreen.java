/*
 * Runs one level: the constructor unlocks skills by level number, and each tick advances tasks,
 * acid pools, the level, enemies, skills, stats and death effects in that order, then drops dead
 * enemies. When lives reach zero, or the level is completed with no enemies left, a one-second
 * countdown ends play and opens the result screen. Touches are turned into world coordinates;
 * tapping a skill icon makes it the active skill, and other touches go to the active skill.
 */
package com.velvato.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.collision.Ray;
import com.velvato.DefenseGame;
import com.velvato.Element;
import com.velvato.Screen;
import com.velvato.game.enemies.Enemy;
import com.velvato.game.levels.Level;
import com.velvato.game.weapons.Acid_Gun;
import com.velvato.game.weapons.Drag;
import com.velvato.game.weapons.Flamethrower;
import com.velvato.game.weapons.Skill;
import com.velvato.game.weapons.Thunder;
import com.velvato.game.weapons.Watergun;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameScreen implements Screen {

    private final OrthographicCamera camera;
    public final List<Enemy> enemies;
    private final int level_Number;
    public final DefenseGame game;
    public final List<Skill> skills;
    public final List<Death> splashes;
    public final List<Task> tasks;
    public final List<Acid_Gun.Acid_Pool> pools;
    public final PlayerStats stats;
    private final TextureRegion background;
    private final Level level;

    /**
     * Seconds left before the result screen once the game has ended; shared by the loss and win
     * branches.
     */
    private float win_Screen_Counter = 1;
    public Skill current_Skill;

    private int kills;
    /**
     * ml sums the ml of killed enemies, and max_ml that of every added enemy plus a starting 100;
     * both are passed to the result screen.
     */
    private int ml;
    private int max_ml;

    public GameScreen(DefenseGame game, OrthographicCamera camera, int level) {
        this.game = game;
        this.camera = camera;
        this.level_Number = level;
        this.background = game.get_Background(level);
        this.enemies = new ArrayList<Enemy>();
        this.skills = new ArrayList<Skill>();
        this.splashes = new ArrayList<Death>();
        this.tasks = new ArrayList<Task>();
        this.pools = new ArrayList<Acid_Gun.Acid_Pool>();

        // With ads shown, the stats display moves down by 50 density-scaled pixels as a fraction
        // of screen height; density 2 on an 800-pixel screen gives -0.125.
        if(game.user_Data.get_Boolean("SHOW_ADS", true)) stats = new PlayerStats(this, (-50 * game.density) / game.screenH );
        else stats = new PlayerStats(this, 0);

        Skill drag = new Drag(this, game.user_Data);
        skills.add(drag);
        if(level >= 4) skills.add(new Flamethrower(this, 1, game.user_Data));
        if(level >= 18) skills.add(new Watergun(this,2,game.user_Data));
        if(level >= Acid_Gun.LEVEL) skills.add(new Acid_Gun(this,0,game.user_Data));
        if(level >= Thunder.LEVEL) skills.add(new Thunder(this, 3, game.user_Data));

        // Drag is always unlocked and starts as the active skill.
        current_Skill = drag;
        current_Skill.activate();

        kills = 0;
        ml = 0;
        max_ml = 100;
        // Built last, once every list and the stats exist, since it is given this screen.
        this.level = Level.getLevel(this, level);
    }

    public void add_Enemy(Enemy enemy) {
        max_ml += enemy.ml;
        enemies.add(enemy);
    }

    /**
     * Only counts the kill; the enemy leaves the list later, in clearDead, once its isALive flag
     * is false.
     */
    public void kill(Enemy e) {
        kills++;
        ml += e.ml;
    }

    private void clearDead() {
        Iterator<Enemy> iter = enemies.iterator();
        while(iter.hasNext()) {
            Enemy e = iter.next();
            if(!e.isALive) iter.remove();
        }
    }

    private void tick_Pools(float dt) {
        for(int i = 0; i < pools.size(); i++) {
            Acid_Gun.Acid_Pool pool = pools.get(i);
            pool.tick(dt);
            // Stepping i back after a removal makes the loop visit the element that shifted into
            // slot i.
            if(!pool.is_A_Live()) pools.remove(i--);
        }
    }

    private void tick_Tasks(float dt) {
        Iterator<Task> iter = tasks.iterator();
        while(iter.hasNext()){
            Task task = iter.next();
            if (task.update(dt) == Task.Status.DONE) iter.remove();
        }
    }

    public void tick(float dt) {
        tick_Tasks(dt);
        tick_Pools(dt);
        level.tick(dt);
        for (Element e : enemies) e.tick(dt);
        for (Skill s : skills) s.tick(dt);
        stats.tick(dt);
        // Runs backwards because Ash and Splash remove themselves from splashes inside tick, which
        // leaves the unvisited lower indices unchanged.
        for (int i = splashes.size() - 1; i >= 0; i--) splashes.get(i).tick(dt);
        clearDead();
        // On a loss the result screen gets a third of the collected ml, so 90 becomes 30.
        if(stats.lives <= 0) {
            win_Screen_Counter -= dt;
            if(win_Screen_Counter < 0) {
                exit();
                game.show_Win_Screen(level_Number, false, kills,0,0, ml / 3, max_ml);
            }
        } else if(level.is_Completed() && enemies.size() == 0) {
            win_Screen_Counter -= dt;
            if(win_Screen_Counter < 0) {
                exit();
                game.show_Win_Screen(level_Number, true, kills,0,stats.lives, ml, max_ml);
            }
        }
    }

    public void render(SpriteBatch batch) {
        // The background spans world x -0.3 to 0.3 and y -0.5 to 0.5; each later draw lies on top.
        batch.draw(background, -.3f, -.5f, .6f, 1);
        for (Skill skill : skills) skill.render_Bottom_Layer(batch);
        for(Acid_Gun.Acid_Pool pool : pools) pool.render(batch);
        for (Death splash : splashes) splash.render(batch);
        // Resets the tint, since each death effect leaves its own color on the batch.
        batch.setColor(Color.WHITE);
        for (Element e : enemies) e.render(batch);
        // This strip under the skill bar hides enemies at the bottom edge; skill icons, lives and
        // health bars are drawn over it.
        batch.draw(DefenseGame.UNDER_SKILL, -0.3f, -0.5f, .6f, .2075f);

        for (Skill s : skills) s.render(batch);
        stats.render(batch);
        for (Enemy e : enemies) e.renderHealthBar(batch);
    }

    public void exit() {
        for(Skill skill : skills) skill.exit();
    }

    @Override
    public boolean touchDown(int sx, int sy, int pointer, int button) {
        // The pick ray's origin is the world point under the touch.
        Ray pickRay = camera.getPickRay(sx, sy);
        float x = pickRay.origin.x, y = pickRay.origin.y;
        // The first skill whose icon holds the point becomes active, and the touch goes no
        // further.
        for (Skill s : skills) {
            if(s.isWithin(x, y)) {
                if(current_Skill != null) current_Skill.deactivate();
                current_Skill = s;
                current_Skill.activate();
                return true;
            }
        }
        return current_Skill != null ? current_Skill.touchDown(x, y) : false;
    }

    public boolean touchDragged(int sx, int sy, int pointer) {
        Ray pickRay = camera.getPickRay(sx, sy);
        float x = pickRay.origin.x, y = pickRay.origin.y;
        return current_Skill != null ? current_Skill.touchDragged(x, y) : false;
    }

    @Override
    public boolean touchUp(int sx, int sy, int pointer, int button) {
        Ray pickRay = camera.getPickRay(sx, sy);
        float x = pickRay.origin.x, y = pickRay.origin.y;
        return current_Skill != null ? current_Skill.touchUp(x, y) : false;
    }

    @Override
    public boolean touchMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public void back() {
        // Skills get exit before the screen is left, as in the end-of-level branches of tick.
        exit();
        game.show_Skill_Screen();
    }

}
