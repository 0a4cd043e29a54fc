import java.awt.Graphics;

/**
 * Level - a maze of rows x cols square Cells, with its top-left corner at pixel (left, top).
 * Every side is open but the outer border; noExit closes the inner walls one side at a time.
 */
public class Level {
	private Cell[][] cells;
	private int top;
	private int left;
	private int size;

	public Level(int rows, int cols, int top, int left, int size){
		this.top = top;
		this.left = left;
		this.size = size;

		cells = new Cell[rows][cols];
		for(int row = 0; row < rows; row++){
			for(int col = 0; col < cols; col++){
				cells[row][col] = new Cell(row, col, getXbyCol(col), getYbyRow(row), size);
			}
		}

		///close the border
		for(int col = 0; col < cols; col++){
			noExit(0, col, PacMaze.NORTH);
			noExit(rows - 1, col, PacMaze.SOUTH);
		}
		for(int row = 0; row < rows; row++){
			noExit(row, 0, PacMaze.WEST);
			noExit(row, cols - 1, PacMaze.EAST);
		}
	}

	public void noExit(int row, int col, int direction){
		cells[row][col].noExit(direction);
	}

	public int getSize(){
		return size;
	}

	public int getXbyCol(int col){
		return left + col*size + size/2;
	}

	public int getYbyRow(int row){
		return top + row*size + size/2;
	}

	/**
	 * The cell whose square holds the pixel (x, y), or null outside the maze.
	 */
	public Cell getCell(int x, int y){
		int row = Math.floorDiv(y - top, size);
		int col = Math.floorDiv(x - left, size);
		if(row < 0 || row >= cells.length || col < 0 || col >= cells[0].length){
			return null;
		}
		return cells[row][col];
	}

	public int crumbsLeft(){
		int count = 0;
		for(Cell[] line : cells){
			for(Cell cell : line){
				if(!cell.isVisited()){
					count++;
				}
			}
		}
		return count;
	}

	public void draw(Graphics g){
		for(Cell[] line : cells){
			for(Cell cell : line){
				cell.draw(g);
			}
		}
	}
}
