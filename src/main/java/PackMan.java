import java.awt.Color;
import java.awt.Graphics;

/**
 * PackMan class to move through a maze represented as a Level - a grid of Cells with walls.
 */
public class PackMan {
	private int x;
	private int y;
	private int size; 
	private int direction;
	private Level lev;
	private Cell myCell;

	private boolean isClosed;
	public final static int SPEED = 7;
	
	public PackMan(Level lev, int row, int col){
		this.lev = lev;
		// The sprite is 10 px smaller than the cell size. For a 50 px cell it is 40 px, leaving a
		// 5 px margin on each side.
		size = lev.getSize()-10;

		x = lev.getXbyCol(col);
		y = lev.getYbyRow(row);

		myCell = lev.getCell(x,y);

		isClosed = false; //open or closed mouth
		// Starts facing SOUTH, so the first move tick already tries to go down.
		direction = PacMaze.SOUTH; //NORTH, SOUTH, EAST, or WEST

		lev.getCell(x, y).setVisited(true); //set as visited
	}

	public void setDirection(int dir){
		direction = dir;
	}

	public void changeMouth(){
		isClosed = !isClosed;
	}

	public void move(){
		///get next position based on direction
		int nextX = x;
		int nextY = y;
		
		if(direction == PacMaze.NORTH){
			nextY = y - SPEED;
		}
		else if(direction == PacMaze.SOUTH){
			nextY = y + SPEED;
		}
		else if(direction == PacMaze.EAST){
			nextX = x + SPEED;
		}
		else if(direction == PacMaze.WEST){
			nextX = x - SPEED;
		}
		
		///get next cell
		Cell nextCell = lev.getCell(nextX, nextY);
		
		//does my current cell have a clear path out the way facing?
		if(myCell.canExit(direction)){
			x = nextX;
			y = nextY;
			
			///set as visited
			myCell.setVisited(true);
		}
		
		///update cell
		if(myCell != nextCell){
			myCell = nextCell;
			myCell.setVisited(true);
			
			///snap to center of cell
			x = myCell.getX();
			y = myCell.getY();
		}
	}
	
	public Cell getCell(){
		return myCell;
	}

	public int getDirection(){
		return direction;
	}

	public String toString(){
		return "PackMan x: " + x + ", y: " + y + ", facing " + PacMaze.DIRECTION_NAMES[direction];
	}

	public void draw(Graphics g){
		g.setColor(Color.YELLOW);

		// x and y are the sprite's centre. Drawing starts at the top-left corner.
		int x0 = x - size/2;
		int y0 = y - size/2 ;

		if(isClosed){
			g.fillOval(x0, y0, size, size);
		}
		else{
			// A 270° sweep leaves a 90° gap centred on the facing direction, for example 45° to
			// 315° leaves -45° to 45° open for EAST.
			if(direction == PacMaze.EAST){
				g.fillArc(x0, y0, size, size, 45, 270);
			} 
			else if(direction == PacMaze.NORTH){
				g.fillArc(x0, y0, size, size, 135, 270);
			} 
			else if(direction == PacMaze.WEST){
				g.fillArc(x0, y0, size, size, 225, 270);
			} 
			else if(direction == PacMaze.SOUTH){
				g.fillArc(x0, y0, size, size, -45, 270);
			}
		}
	}
}
