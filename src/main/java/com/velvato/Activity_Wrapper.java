/*
 * Platform hooks for the shop, ads, rating, sharing and level tracking; every method here only
 * prints a line to standard output.
 */
package com.velvato;

public class Activity_Wrapper {

	public void shop() {
		System.out.println("Add ML.");
	}
	public void level_Started(int level) {
		System.out.println("Level started:"+level);
	}
	/**
	 * Receives the level number and whether it was completed, and prints both.
	 */
	public void level_Finished(int level, boolean completed) {
		System.out.println("Level finished:"+level+" "+completed);
	}
	public void show_Ad() {
		System.out.println("Show Ad.");
	}
	public void hide_Ad() {
		System.out.println("Hide Ad.");
	}
	public void rate() {
		System.out.println("Rate.");
	}
	public void facebook() {
		System.out.println("Facebook.");
	}
	public void tweet() {
		System.out.println("Tweet.");
	}
	public void remove_Ads() {
		System.out.println("Remove ads");
	}
	
}
