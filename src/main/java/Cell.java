import java.awt.Color;
import java.awt.Graphics;

/**
 * Cell - one square of a Level: its place in the grid, which of its sides are open, and whether
 * PackMan has visited it (eaten its crumb).
 */
public class Cell {
	private int row;
	private int col;
	private int x; //pixel centre
	private int y;
	private int size;
	private boolean[] open; //indexed by PacMaze.NORTH, SOUTH, EAST, WEST
	private boolean visited;

	public Cell(int row, int col, int x, int y, int size){
		this.row = row;
		this.col = col;
		this.x = x;
		this.y = y;
		this.size = size;
		open = new boolean[]{true, true, true, true};
		visited = false;
	}

	public boolean canExit(int direction){
		return open[direction];
	}

	public void noExit(int direction){
		open[direction] = false;
	}

	public boolean isVisited(){
		return visited;
	}

	public void setVisited(boolean visited){
		this.visited = visited;
	}

	public int getX(){
		return x;
	}

	public int getY(){
		return y;
	}

	public void draw(Graphics g){
		int left = x - size/2;
		int top = y - size/2;

		///walls
		g.setColor(Color.BLACK);
		if(!open[PacMaze.NORTH]){
			g.drawLine(left, top, left + size, top);
		}
		if(!open[PacMaze.SOUTH]){
			g.drawLine(left, top + size, left + size, top + size);
		}
		if(!open[PacMaze.EAST]){
			g.drawLine(left + size, top, left + size, top + size);
		}
		if(!open[PacMaze.WEST]){
			g.drawLine(left, top, left, top + size);
		}

		///crumb
		if(!visited){
			g.setColor(Color.ORANGE);
			g.fillOval(x - 4, y - 4, 8, 8);
		}
	}

	public String toString(){
		String exits = "";
		for(int dir = 0; dir < open.length; dir++){
			if(open[dir]){
				exits += " " + PacMaze.DIRECTION_NAMES[dir];
			}
		}
		return "Cell row " + row + ", col " + col + ", open:" + exits + ", visited: " + visited;
	}
}
