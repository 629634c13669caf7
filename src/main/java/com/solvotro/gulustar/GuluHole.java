/*
 * Keeps one hole's screen position, whether it is a flying hole, and a set of flags, counters,
 * timing values and a bitmap that other code reads and changes through paired accessors. Both
 * constructors set only the position and, in the second, the flying flag. Every other field starts
 * at its Java default except speed (true) and scaletime (1). No accessor checks or clamps what it
 * is given.
 */
package com.solvotro.gulustar;

import android.graphics.Bitmap;

/**
 * Plain state holder for one hole, with no logic of its own. Every field but score is read and
 * written only through its accessors, so all rules about valid values live with the callers.
 */
public final class GuluHole{
	
	/**
	 * The only fields either constructor sets. They are stored as given, with no scaling or range
	 * check.
	 */
	private int x,y;
	private boolean exist,growfinish,groundGulu;
	/**
	 * The initializer applies only to haveGulu, but grow also starts at 0 as an int field default,
	 * so both begin at zero.
	 */
	private int grow,haveGulu = 0;
	private Bitmap guluBitmap;
	private int key,push;
	private long growTime;
	private int number;
	private boolean up;
	private boolean timeToUp;
	private boolean flyHole;
	private int threestatus;
	/**
	 * Starts true, unlike every other boolean here, each of which starts false until its setter
	 * changes it.
	 */
	private boolean speed = true;
	private double pausetime;
	private boolean isclose;
	/**
	 * Starts at 1, so a value multiplied by it stays unchanged until setScaletime is called. The
	 * pausetime above starts at 0.
	 */
	private double scaletime = 1;
	private boolean haveSound;
	/**
	 * setAlpha stores any int, so keeping it within a drawable range is up to the caller.
	 */
	private int alpha;
	private boolean alphaUp;
	private float num;
	private float upscore;
	private boolean once;
	private boolean haveCoord;
	/**
	 * The points of the last hit, which the popup over the hole shows.
	 */
	int score;
	
	public float getUpscore() {
		return upscore;
	}
	public void setUpscore(float upscore) {
		this.upscore = upscore;
	}
	public float getNum() {
		return num;
	}
	public void setNum(float num) {
		this.num = num;
	}
	public boolean isHaveCoord() {
		return haveCoord;
	}
	public void setHaveCoord(boolean haveCoord) {
		this.haveCoord = haveCoord;
	}
	public boolean isOnce() {
		return once;
	}
	public void setOnce(boolean once) {
		this.once = once;
	}
	public boolean isAlphaUp() {
		return alphaUp;
	}
	public void setAlphaUp(boolean alphaUp) {
		this.alphaUp = alphaUp;
	}
	public int getAlpha() {
		return alpha;
	}
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	public boolean isHaveSound() {
		return haveSound;
	}
	public void setHaveSound(boolean haveSound) {
		this.haveSound = haveSound;
	}
	public double getPausetime() {
		return pausetime;
	}
	public void setPausetime(double pausetime) {
		this.pausetime = pausetime;
	}
	public boolean isIsclose() {
		return isclose;
	}
	public void setIsclose(boolean isclose) {
		this.isclose = isclose;
	}
	public double getScaletime() {
		return scaletime;
	}
	public void setScaletime(double scaletime) {
		this.scaletime = scaletime;
	}
	public boolean isSpeed() {
		return speed;
	}
	public void setSpeed(boolean speed) {
		this.speed = speed;
	}
	public int getThreestatus() {
		return threestatus;
	}
	public void setThreestatus(int threestatus) {
		this.threestatus = threestatus;
	}
	public boolean isFlyHole() {
		return flyHole;
	}
	public void setFlyHole(boolean flyHole) {
		this.flyHole = flyHole;
	}
	public boolean isTimeToUp() {
		return timeToUp;
	}
	public void setTimeToUp(boolean timeToUp) {
		this.timeToUp = timeToUp;
	}
	public boolean isUp() {
		return up;
	}
	public void setUp(boolean up) {
		this.up = up;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public long getGrowTime() {
		return growTime;
	}
	public void setGrowTime(long growTime) {
		this.growTime = growTime;
	}
	public int getPush() {
		return push;
	}
	public void setPush(int push) {
		this.push = push;
	}
	public int getKey() {
		return key;
	}
	public void setKey(int key) {
		this.key = key;
	}
	public boolean isGroundGulu() {
		return groundGulu;
	}
	public void setGroundGulu(boolean groundGulu) {
		this.groundGulu = groundGulu;
	}
	public boolean isGrowfinish() {
		return growfinish;
	}
	public void setGrowfinish(boolean growfinish) {
		this.growfinish = growfinish;
	}
	public int getHaveGulu() {
		return haveGulu;
	}
	public void setHaveGulu(int haveGulu) {
		this.haveGulu = haveGulu;
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public int getGrow() {
		return grow;
	}
	public void setGrow(int grow) {
		this.grow = grow;
	}
	public boolean isExist() {
		return exist;
	}
	public void setExist(boolean exist) {
		this.exist = exist;
	}
	public Bitmap getGuluBitmap() {
		return guluBitmap;
	}
	/**
	 * Stores the reference it is given, so the hole and the caller share the same Bitmap object.
	 */
	public void setGuluBitmap(Bitmap guluBitmap) {
		this.guluBitmap = guluBitmap;
	}
	
	/**
	 * Leaves flyHole false. Use the three-argument constructor for a flying hole.
	 */
	public GuluHole(int x ,int y){
		this.x = x;
		this.y = y;
	}
	
	public GuluHole(int x ,int y,boolean flyHole){
		this.x = x;
		this.y = y;
		this.flyHole = flyHole;
	}
}
