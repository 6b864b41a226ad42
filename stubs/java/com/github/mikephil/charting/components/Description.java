// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.components.Description), written for
// this app: the chart's description. The app only switches it off, so it carries no text here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
