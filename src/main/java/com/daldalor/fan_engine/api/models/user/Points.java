/*
 * Holds a point total, kept as a string, beside a list of per-category subtotals, and prints both
 * in toString.
 */
package com.daldalor.fan_engine.api.models.user;

import java.util.List;

public class Points {
	public List<PointCategory> subtotals;
	public String total;

	@Override
	public String toString() {
		return "Points(total=" + total + ", subtotals=" + subtotals + ")";
	}
}
