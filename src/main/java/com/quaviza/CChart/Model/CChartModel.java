/*
 * Lifecycle contract shared by the chart model classes, made of initData and clearData.
 */
package com.quaviza.CChart.Model;

// 这个namespace下的所有封装数据类都必须实现
public interface CChartModel
{
	void initData();
	void clearData();
}
