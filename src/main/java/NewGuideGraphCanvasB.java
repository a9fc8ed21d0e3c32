/*
 * Plots the real part of the characteristic impedance against the wire diameter d in millimetres,
 * using state.x_geom2 and state.G_array. The vertical range is fixed at construction from
 * state.Z0g_min and state.Z0g_max, and the reference marker starts at state.w.
 */
import java.awt.Color;

public class NewGuideGraphCanvasB extends GraphCanvas {

        private static final Color bgcolor = Color.gray;
        private NewGuide_State state;

	// margins in pixels
	private final static int LeftMargin   = 10;
	private final static int RightMargin  = 10;
	private final static int TopMargin    = 10;
	private final static int BottomMargin = 10;


	/**
	 * Constructor
	 */
        public NewGuideGraphCanvasB(NewGuide_State state) {
		
        this.state = state;

		// set color for back pane
        setBackground(bgcolor);

		setLabelAxis(true);
               setYRangeMax(state.Z0g_max);
               setYRangeMin(state.Z0g_min);
		plotZeroLine(false);

		// plot the reference point
		plotRefPoint(true);

		setLabels("Real Part of Characteristic Impedance","Z   [\u03A9]"," d  [mm]","0");
		// set initial reference point
                setRefPoint(state.w);
		plot(state.x_geom2,state.G_array);
	}
	
}
