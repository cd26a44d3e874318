/*
 * Two-call lifecycle shared by chart parts such as CBubble and CChart.
 */
package com.quaviza.CChart.Component;

public interface CChartComponent {
	
	public  void destroy();
	public  void init();

}
