// Stand-in for the bottom track view library (com.banshengyanyu.bottomtrackviewlib, not served):
// what the track reports when a slider moves, each with the whole range in ms.
package com.banshengyanyu.bottomtrackviewlib.listener;

public interface ClipVideoListener {
    void cropFirstLeftSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);

    void cropFirstRightSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);

    void cropSecondLeftSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);

    void cropSecondRightSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);

    void splitFirstSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);

    void splitSecondSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);

    void clipLeftSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);

    void clipRightSliderChange(long totalTime, long startTime, long endTime, long leftPosition, long rightPosition);
}
