/*
 * One circle of PatternLockView's grid. It holds its index, the index of the node it links to
 * next, and the top-left corners for the normal and selected bitmaps. A node whose currentIndex
 * equals its own index is unlinked, and isMoved reports this to end drawConnection's walk.
 */
package cn.com.garvalio.view;

class PatternNode {

	private int index; // 节点索引
	private int currentIndex; // 所连下一节点的索引

	private int normalX; // 原始X坐标
	private int normalY; // 原始Y坐标

	private int x; // 第一个圆X坐标的绝对位置
	private int y; // 第一个圆Y坐标的绝对位置

	private boolean selected; // 是否已被选择

	final PatternLockView owner;

	public PatternNode(PatternLockView view, int index, int normalX, int normalY, int x, int y) {

		owner = view;

		this.index = index;
		this.currentIndex = index;

		this.normalX = normalX;
		this.normalY = normalY;

		this.x = x;
		this.y = y;

	}

	/**
	 * @param currentIndex
	 *            the currentIndex to set
	 */
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	/**
	 * @param selected
	 *            the selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Tests a bitmapSize square from (x, y) with strict comparisons, so points exactly on an edge
	 * miss; for example x 237 and size 150 hit for 238 to 386.
	 */
	public boolean hitTest(int x, int y) {
		boolean isHitX = (x > this.x) && (x < this.x + owner.bitmapSize);
		boolean isHitY = (y > this.y) && (y < this.y + owner.bitmapSize);
		return isHitX && isHitY;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * @return the normalX
	 */
	public int getNormalX() {
		return normalX;
	}

	/**
	 * @return the normalY
	 */
	public int getNormalY() {
		return normalY;
	}

	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}

	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}

	/**
	 * @return the centerX
	 */
	public int getCenterX() {
		// Center of the selected bitmap, used as both ends of connection lines.
		return this.x + owner.bitmapHalfSize;
	}

	/**
	 * @return the centerY
	 */
	public int getCenterY() {
		return this.y + owner.bitmapHalfSize;
	}

	/**
	 * @return the isMoved
	 */
	public boolean isMoved() {
		return currentIndex != index;
	}

	/**
	 * @return the currentIndex
	 */
	public int getCurrentIndex() {
		return currentIndex;
	}

}
