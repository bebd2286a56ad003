// Stand-in for material-calendarview 2.x's DotSpan (see MaterialCalendarView): the dot's radius and
// colour, not drawn.
package com.prolificinteractive.materialcalendarview.spans;

public class DotSpan {

    private final float radius;
    private final int color;

    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }
}
