/*
 * Drives PacMaze through its handlers and private fields. setUp builds a fresh game and stops both
 * timers, then each test sends ticks, key releases or clicks by hand and checks the Level,
 * PackMan, private fields or a painted image. Reflection reads fields by name, so renaming one
 * breaks these tests only at run time.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.Timer;

import org.junit.Before;
import org.junit.Test;

/**
 * The game's jobs through PacMaze as main builds it, with its timers stopped so the test drives
 * every tick itself.
 */
public class PacMazeTest {
	private PacMaze app;
	private Level lev;
	private PackMan pm;

	@Before
	public void setUp() throws Exception {
		// Both timers are stopped right after construction, so only tick() moves PackMan and each
		// test knows how many steps ran.
		app = new PacMaze();
		((Timer) field("chewTimer")).stop();
		((Timer) field("moveTimer")).stop();
		lev = (Level) field("lev1");
		pm = (PackMan) field("pm");
	}

	private Object field(String name) throws Exception {
		Field f = PacMaze.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(app);
	}

	private void tick() throws Exception {
		// Calls the handler with an ActionEvent whose source is moveTimer, as if that timer had
		// fired once.
		app.actionPerformed(new ActionEvent(field("moveTimer"), ActionEvent.ACTION_PERFORMED, ""));
	}

	private void release(int keyCode) {
		app.keyReleased(new KeyEvent(app, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	private void click(int x, int y) {
		app.mouseReleased(new MouseEvent(app, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
	}

	private BufferedImage paint() {
		BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
		app.setSize(600, 600);
		app.paint(image.getGraphics());
		return image;
	}

	@Test
	public void startShowsMazeCrumbsAndPackMan() {
		// The 8 by 8 maze has 64 cells, yet at the start only 63 crumbs are left.
		assertEquals(63, lev.crumbsLeft());
		assertSame(lev.getCell(75, 225), pm.getCell());
		BufferedImage image = paint();
		assertEquals(Color.YELLOW.getRGB(), image.getRGB(65, 225));
		assertEquals(Color.ORANGE.getRGB(), image.getRGB(75, 125)); //crumb of row 0, col 0
		assertEquals(Color.BLACK.getRGB(), image.getRGB(300, 125)); //wall east of row 0, col 4
		assertEquals(Color.BLACK.getRGB(), image.getRGB(50, 300)); //border
		assertEquals(Color.WHITE.getRGB(), image.getRGB(100, 115)); //open side between col 0 and 1
		lev.getCell(75, 125).setVisited(true);
		assertEquals(Color.WHITE.getRGB(), paint().getRGB(75, 125)); //eaten crumb
	}

	@Test
	public void steeringMovesSnapsAndEatsCrumbs() throws Exception {
		release(KeyEvent.VK_RIGHT);
		String before = pm.toString();
		tick();
		assertNotEquals(before, pm.toString());
		assertTrue(pm.toString().contains("82"));
		tick();
		tick();
		tick(); //crosses into row 2, col 1 and snaps to its centre
		assertSame(lev.getCell(125, 225), pm.getCell());
		assertTrue(pm.toString().contains("125"));
		tick(); //faces the wall east of row 2, col 1: the crumb is eaten on entering
		assertEquals(62, lev.crumbsLeft());
		release(KeyEvent.VK_DOWN);
		tick();
		assertEquals(62, lev.crumbsLeft());
	}

	@Test
	public void wallsAndBorderStopAMove() throws Exception {
		String start = pm.toString();
		release(KeyEvent.VK_LEFT); //border
		tick();
		release(KeyEvent.VK_UP); //wall north of row 2, col 0
		tick();
		// Both moves are blocked, so the text changes only from SOUTH to NORTH, while moveCnt
		// still counts both ticks.
		assertEquals(start.replace("SOUTH", "NORTH"), pm.toString());
		assertEquals(2, field("moveCnt"));
	}

	@Test
	public void clickShowsThatCellsInfo() throws Exception {
		click(75, 125);
		// The border closed NORTH and WEST of row 0, col 0, and the open sides print in
		// direction-index order.
		assertEquals("Cell row 0, col 0, open: SOUTH EAST, visited: false", field("message"));
		// The maze starts at pixel (50, 100) with 50-pixel cells, so floorDiv(390, 50) = 7 gives
		// col 7 and floorDiv(390, 50) = 7 gives row 7.
		click(440, 490);
		assertTrue(((String) field("message")).startsWith("Cell row 7, col 7,"));
	}

	@Test
	public void getCellMapsPixelsInsideTheMaze() {
		assertSame(lev.getCell(50, 100), lev.getCell(99, 149));
		assertNotSame(lev.getCell(99, 125), lev.getCell(100, 125));
		// Each null is one pixel past an edge: x 49 gives floorDiv(-1, 50) = -1, x 450 gives col
		// 8, y 99 gives row -1.
		assertNull(lev.getCell(49, 125));
		assertNull(lev.getCell(450, 125));
		assertNull(lev.getCell(75, 99));
	}

	@Test
	public void eatingEveryCrumbWinsAndStopsPackMan() throws Exception {
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				lev.getCell(lev.getXbyCol(col), lev.getYbyRow(row)).setVisited(true);
			}
		}
		Timer moveTimer = (Timer) field("moveTimer");
		// The timer is started so the test can see the winning tick stop it.
		moveTimer.start();
		tick();
		assertFalse(moveTimer.isRunning());
		assertEquals(true, field("gameWon"));
		// (20, 20) lies outside the maze, which starts at (50, 100).
		assertEquals(Color.BLACK.getRGB(), paint().getRGB(20, 20));
	}
}
