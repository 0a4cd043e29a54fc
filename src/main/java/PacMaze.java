/*
 * Runs a Swing maze game: the constructor builds an 8x8 Level, marks walls with noExit, places a
 * PackMan and starts two timers that share one listener. The chew timer toggles the mouth and the
 * move timer moves PackMan, counts ticks and checks whether any crumbs remain. Arrow key releases
 * set the direction, and a mouse release stores the clicked cell's text. Every event ends in
 * repaint, so paintComponent shows either the maze with stats or the win screen.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * PacMaze - a simple Pac-Man style game that uses Level, Cell, and PackMan.
 * 
 * Controls:
 * - Arrow keys: Move PackMan up, down, left, right
 * - Mouse click: Show info about clicked cell (debug feature)
 * 
 * Goal: Collect all the crumbs to win!
 */
@SuppressWarnings("serial")
public class PacMaze extends JPanel implements KeyListener, ActionListener, MouseListener {

	/**
	 * Used both for the window size and to place the win text; they are not final, so changing
	 * them changes both.
	 */
	public static int WIDTH = 600;
	public static int HEIGHT = 600;

	public static final int NORTH = 0;
	public static final int SOUTH = 1;
	public static final int EAST = 2;
	public static final int WEST = 3;
	/**
	 * Indexed by the direction constants, so its order must match their values 0 to 3;
	 * PackMan.toString looks names up here.
	 */
	public static final String[] DIRECTION_NAMES = {"NORTH", "SOUTH", "EAST", "WEST"};

	private PackMan pm;
	private Level lev1;

	private Timer chewTimer;
	private Timer moveTimer;
	private String message;
	private String message2;
	/**
	 * Counts moveTimer ticks, not cells walked, so it grows even while PackMan is stopped by a
	 * wall.
	 */
	private int moveCnt;
	/**
	 * Once set it is never cleared, so the win screen stays until the program exits.
	 */
	private boolean gameWon;

	public PacMaze() {
		int size = 50;
		lev1 = new Level(8, 8, 100, size, size);

		//store walls//
		lev1.noExit(0,4,2);
		// The third argument is a raw int; its values 0 to 3 equal NORTH, SOUTH, EAST and WEST.
		lev1.noExit(1,4,2);
		lev1.noExit(2,4,2);
		lev1.noExit(3,4,2);
		lev1.noExit(4,4,2);

		lev1.noExit(0,5,3);
		lev1.noExit(1,5,3);
		lev1.noExit(2,5,3);
		lev1.noExit(3,5,3);
		lev1.noExit(4,5,3);

		lev1.noExit(1,2,2);
		lev1.noExit(2,2,2);
		lev1.noExit(3,2,2);
		lev1.noExit(4,2,2);
		lev1.noExit(5,2,2);
		lev1.noExit(6,2,2);
		lev1.noExit(1,3,3);
		lev1.noExit(2,3,3);
		lev1.noExit(3,3,3);
		lev1.noExit(4,3,3);
		lev1.noExit(5,3,3);
		lev1.noExit(6,3,3);

		lev1.noExit(2,1,2);
		lev1.noExit(3,1,2);
		lev1.noExit(5,1,2);
		lev1.noExit(2,2,3);
		lev1.noExit(3,2,3);
		lev1.noExit(5,2,3);

		lev1.noExit(4,3,2);
		lev1.noExit(5,3,2);
		lev1.noExit(7,3,2);
		lev1.noExit(4,4,3);
		lev1.noExit(5,4,3);
		lev1.noExit(7,4,3);

		lev1.noExit(3,5,2);
		lev1.noExit(4,5,2);
		lev1.noExit(5,5,2);

		lev1.noExit(1,6,2);
		lev1.noExit(3,6,2);
		lev1.noExit(3,6,3);
		lev1.noExit(4,6,3);
		lev1.noExit(5,6,3);

		lev1.noExit(1,7,3);
		lev1.noExit(3,7,3);

		lev1.noExit(0,1,1);
		lev1.noExit(0,2,1);
		lev1.noExit(0,3,1);
		lev1.noExit(0,6,1);

		lev1.noExit(1,1,0);
		lev1.noExit(1,2,0);
		lev1.noExit(1,3,0);
		lev1.noExit(1,6,0);

		lev1.noExit(1,0,1);
		lev1.noExit(1,1,1);
		lev1.noExit(1,4,1);
		lev1.noExit(1,5,1);
		lev1.noExit(1,6,1);

		lev1.noExit(2,0,0);
		lev1.noExit(2,1,0);
		lev1.noExit(2,4,0);
		lev1.noExit(2,5,0);
		lev1.noExit(2,6,0);

		lev1.noExit(2,0,1);
		lev1.noExit(2,3,1);
		lev1.noExit(2,6,1);

		lev1.noExit(3,0,0);
		lev1.noExit(3,3,0);
		lev1.noExit(3,6,0);

		lev1.noExit(3,1,1);
		lev1.noExit(4,1,0);
		lev1.noExit(4,1,1);
		lev1.noExit(4,6,1);

		lev1.noExit(5,1,0);
		lev1.noExit(5,6,0);
		lev1.noExit(5,0,1);
		lev1.noExit(5,1,1);
		lev1.noExit(5,4,1);
		lev1.noExit(5,5,1);
		lev1.noExit(5,6,1);
		lev1.noExit(5,7,1);

		lev1.noExit(6,0,0);
		lev1.noExit(6,1,0);
		lev1.noExit(6,4,0);
		lev1.noExit(6,5,0);
		lev1.noExit(6,6,0);
		lev1.noExit(6,7,0);
		lev1.noExit(6,1,1);
		lev1.noExit(6,2,1);
		lev1.noExit(6,3,1);
		lev1.noExit(6,4,1);
		lev1.noExit(6,5,1);
		lev1.noExit(6,6,1);

		lev1.noExit(7,1,0);
		lev1.noExit(7,2,0);
		lev1.noExit(7,3,0);
		lev1.noExit(7,4,0);
		lev1.noExit(7,5,0);
		lev1.noExit(7,6,0);


		//packman
		pm = new PackMan(lev1,2,0);

		///timers
		chewTimer =  new Timer(150, this);
		// With PackMan.SPEED at 7 pixels per tick, a 50 ms period gives 7 * 20 = 140 pixels per
		// second.
		moveTimer = new Timer(50, this);

		chewTimer.start();
		moveTimer.start();

		///initialize vars
		message = ""; 
		message2 = pm.toString();
		moveCnt = 0;
		gameWon = false;
	}

	public static void main(String[] args) {
		PacMaze app = new PacMaze();
		JFrame window = new JFrame("Level Tester");
		window.setSize(WIDTH, HEIGHT);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		window.getContentPane().add(app);

		// Keys go to the focused window, so the listener sits on the JFrame rather than on the
		// panel.
		window.addKeyListener(app);
		// Clicks are measured against the content pane, which this panel fills, so the x and y
		// values match the panel's drawing coordinates.
		window.getContentPane().addMouseListener(app);

		window.setVisible(true);
	}

	public void paintComponent(Graphics g){
		super.paintComponent(g);

		if(gameWon){
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, getWidth(), getHeight());

			g.setColor(Color.WHITE);
			g.setFont(new Font("Arial", Font.BOLD, 36));
			// The baseline starts at 600/2 - 200 = 100 pixels across and 600/2 = 300 pixels down.
			g.drawString("Congratulations! You Win!", WIDTH/2 - 200, HEIGHT/2);
		}
		else{
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, getWidth(), getHeight());


			//draw the level
			lev1.draw(g);

			//draw the player
			pm.draw(g);

			///game stat output
			g.setColor(Color.BLACK);
			g.drawString(message,50,50);
			// Rebuilt on every paint, so the line always shows the position after the latest move.
			message2 = pm.toString();
			g.drawString(message2,50, 70);
			g.drawString("moves: " + moveCnt + " Crumbs: " + lev1.crumbsLeft(),50, 90);
		}
	}

	///timer interface
	public void actionPerformed(ActionEvent e){
		// Both timers call this method, so the event source tells a mouth tick from a move tick.
		if(e.getSource() == chewTimer){
			pm.changeMouth();  
		}
		else if(e.getSource() == moveTimer){
			pm.move();
			moveCnt++;
			
			///check if won
			if(lev1.crumbsLeft() == 0){
				gameWon = true;
				// Only movement stops; chewTimer keeps firing and repainting the win screen every
				// 150 ms.
				moveTimer.stop();
			}
		}
		
		repaint();
	}
	///key interface methods
	public void keyTyped(KeyEvent e){}
	public void keyPressed(KeyEvent e){} 

	/**
	 * Direction changes on release, so holding an arrow has no effect until it is let go; other
	 * keys just repaint.
	 */
	public void keyReleased(KeyEvent e){
		int keyCode = e.getKeyCode();

		if(keyCode == KeyEvent.VK_LEFT){
			pm.setDirection(WEST); 
		}
		else if(keyCode == KeyEvent.VK_UP){
			pm.setDirection(NORTH);  
		}
		else if(keyCode == KeyEvent.VK_RIGHT){
			pm.setDirection(EAST);  
		}
		else if(keyCode == KeyEvent.VK_DOWN){
			pm.setDirection(SOUTH);   
		}
		repaint();
	} 

	///mouse listener interface
	public void mouseClicked(MouseEvent e){} 
	public void mousePressed(MouseEvent e){}

	public void mouseReleased(MouseEvent e){ 
		int x = e.getX(); 
		int y = e.getY();

		//set message to cell info that was clicked
		message = lev1.getCell(x,y).toString(); 
		repaint();
	}
	public void mouseEntered(MouseEvent e){} 
	public void mouseExited(MouseEvent e){}
}
