/*
 * Maps a JSON response to FastEntrance beans by returning the list that
 * JsonCustomAnalysis.getFastEntrance builds from the string.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.beans.FastEntrance;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class FastEntranceParser implements ResultParser<FastEntrance> {

	@Override
	public List<FastEntrance> parse(String json) {
		List<FastEntrance> beanList = JsonCustomAnalysis.getFastEntrance(json);
		return beanList;
	}

}
