import java.awt.Color;

public class NewGuideGraphCanvas extends GraphCanvas {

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
    public NewGuideGraphCanvas(NewGuide_State state) {
		
        // The y range is set once here from the state's Z0f bounds. F_array is plotted against
        // x_geom1, with the marker at a, matching the D axis.
        this.state = state;

		// set color for back pane
        setBackground(bgcolor);

		setLabelAxis(true);
               setYRangeMax(state.Z0f_max);
               setYRangeMin(state.Z0f_min);
		plotZeroLine(false);

		// plot the reference point
		plotRefPoint(true);

		setLabels("Real Part of Characteristic Impedance","Z","  D [ mm ]","0");
		// set initial reference point
                setRefPoint(state.a);
		plot(state.x_geom1,state.F_array);
	}
	
}
