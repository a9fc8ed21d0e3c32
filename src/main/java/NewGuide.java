import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start: one window with the wire sketch, the input and output panels and the graphs of Z0
 * against D and against d, all on one NewGuide_State, with a Range panel for d, D and f and the
 * instructions. The input panel's own listeners update the state first; the listeners here then
 * refresh every view from it.
 */
public class NewGuide extends Frame implements ActionListener, AdjustmentListener {

	private static final Color bgcolor = new Color(200,200,200);

	private static final String INSTRUCTIONS =
		"Wire diameter d, centers distance D and frequency f: type a value in the field, or move\n"
		+ "the slider below it; the views follow the slider at once.\n\n"
		+ "The three fields at the bottom take the relative permittivity of the dielectric, its\n"
		+ "conductivity and the conductivity of the wires.\n\n"
		+ "Update reads every field. A value outside its range is held at the nearest end and\n"
		+ "written back into its field.\n\n"
		+ "Range, beside each slider, shows the maximum and minimum of d, D or f in place of the\n"
		+ "graphs. Its Update applies them to the slider, the value and the graph, and brings the\n"
		+ "graphs back.\n\n"
		+ "The graphs show the real part of Z0 against D, at the present d, and against d, at the\n"
		+ "present D. The red dot marks the present value.";

	NewGuide_State state;
	NewGuideCanvas canvas;
	NewGuideInputPanel input;
	NewGuideOutputPanel output;
	NewGuideGraphCanvas graph;
	NewGuideGraphCanvasB graphB;
	Panel cards;
	CardLayout cardLayout;
	SetRangePanel rangeW;
	SetRangePanel rangeA;
	SetRangePanel rangeF;
	Frame instructions;

	public NewGuide() {
		super("Two-Wire Transmission Line");
		state = new NewGuide_State();
		// These fonts are static, so every GraphCanvas and NewGuideCanvas shares them.
		GraphCanvas.font1 = state.sanSerifFont.deriveFont(12f);
		NewGuideCanvas.labfont2 = state.sanSerifFont.deriveFont(12f);

		canvas = new NewGuideCanvas();
		input = new NewGuideInputPanel(state);
		output = new NewGuideOutputPanel(state);
		graph = new NewGuideGraphCanvas(state);
		graphB = new NewGuideGraphCanvasB(state);

		Panel main = new Panel();
		// With no layout manager, each view sits only where setBounds puts it, in fixed pixels.
		main.setLayout(null);
		main.setBackground(bgcolor);
		main.setPreferredSize(new Dimension(960,580));
		main.add(canvas);
		canvas.setBounds(10,50,320,210);
		main.add(input);
		input.setBounds(340,10,300,290);
		main.add(output);
		output.setBounds(650,10,300,290);

		// The graphs are one card; a Range button shows its SetRangePanel in their place.
		Panel graphs = new Panel();
		graphs.setLayout(null);
		graphs.setBackground(bgcolor);
		graphs.add(graph);
		graph.setBounds(0,0,465,260);
		graphs.add(graphB);
		graphB.setBounds(475,0,465,260);
		cardLayout = new CardLayout();
		cards = new Panel();
		cards.setLayout(cardLayout);
		cards.add(graphs,"graphs");
		rangeW = new SetRangePanel("Wire Diameter  d","[ mm ]");
		rangeA = new SetRangePanel("Centers distance  D","[ mm ]");
		rangeF = new SetRangePanel("Frequency  f","[ Hz ]");
		cards.add(rangeW,"d");
		cards.add(rangeA,"D");
		cards.add(rangeF,"f");
		main.add(cards);
		// Starting at 300 with height 270, the cards end at 570, inside the 580 height of main.
		cards.setBounds(10,300,940,270);

		add(main);
		// The frame takes its size from main's preferred 960 by 580.
		pack();

		instructions = new Frame("Instructions");
		TextArea text = new TextArea(INSTRUCTIONS,17,72,TextArea.SCROLLBARS_VERTICAL_ONLY);
		text.setEditable(false);
		instructions.add(text);
		instructions.pack();
		instructions.setLocation(200,100);
		instructions.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				// The window is hidden, not disposed, so binstr can show it again.
				instructions.setVisible(false);
			}
		});

		input.bupdate.addActionListener(this);
		input.slider1.addAdjustmentListener(this);
		input.slider2.addAdjustmentListener(this);
		input.slider3.addAdjustmentListener(this);
		input.b1.addActionListener(this);
		input.b2.addActionListener(this);
		input.b3.addActionListener(this);
		input.binstr.addActionListener(this);
		rangeW.b1.addActionListener(this);
		rangeA.b1.addActionListener(this);
		rangeF.b1.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				// Closing the main window ends the program, the instructions window with it.
				System.exit(0);
			}
		});

		// The sketch starts from its own defaults, so it is given the state's values once.
		refresh();
	}

	/**
	 * Hands the state's values to the sketch, rescans the graph curves and redraws the output.
	 */
	void refresh() {
		// Throughout, D is state.a and d is state.w. setWidth takes D and setStrip takes d.
		canvas.setWidth(state.a);
		canvas.setStrip(state.w);
		canvas.setFrequency(state.frequency);
		canvas.setEpsilon(state.epsilon_r);
		canvas.setSigma2(state.sigma2);
		canvas.setSigmaMetal(state.sigma_metal);

		// This must come first: the ranges and arrays handed to the graphs below are filled by the
		// scan.
		state.scan_coefficients();
		graph.setYRange(state.Z0f_max,state.Z0f_min);
		graph.setWZero(state.IsWZero);
		// The graph against D marks the present D; graphB marks the present d.
		graph.setRefPoint(state.a);
		graph.plot(state.x_geom1,state.F_array);
		graphB.setYRange(state.Z0g_max,state.Z0g_min);
		graphB.setRefPoint(state.w);
		graphB.plot(state.x_geom2,state.G_array);

		// The output panel holds the same state object, so a repaint is all it needs.
		output.rwocA.repaint();
	}

	/**
	 * Shows a quantity's range panel, in place of the graphs, with the state's present range.
	 */
	void showRange(SetRangePanel range, String card, double maximum, double minimum) {
		range.setMaximum(maximum);
		range.setMinimum(minimum);
		cardLayout.show(cards,card);
	}

	/**
	 * Holds a value inside its range panel's range, and puts its field and its slider (by the
	 * input panel's formula) there.
	 */
	double hold(double value, SetRangePanel range, TextField text, Scrollbar slider) {
		double maximum = range.getMaximum();
		double minimum = range.getMinimum();
		// If minimum is above maximum, the value becomes minimum.
		value = Math.max(minimum,Math.min(maximum,value));
		text.setText(""+value);
		// Minimum puts the slider at 0 and maximum at ScrollMax; the cast truncates. Equal ends
		// make this 0/0, which casts to 0.
		slider.setValue( (int) ( input.ScrollMax*(value-minimum) / (maximum-minimum)));
		return value;
	}

	/**
	 * Runs after the input panel's and the range panels' own listeners.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source == input.binstr) {
			instructions.setVisible(true);
		} else if (source == input.b3) {
			showRange(rangeW,"d",state.w_maximum,state.w_minimum);
		} else if (source == input.b1) {
			showRange(rangeA,"D",state.a_maximum,state.a_minimum);
		} else if (source == input.b2) {
			showRange(rangeF,"f",state.frequency_maximum,state.frequency_minimum);
		} else {
			// getMaximum and getMinimum give what the range panel made of its text, which can
			// differ from what was typed.
			if (source == rangeW.b1) {
				state.w_maximum = rangeW.getMaximum();
				state.w_minimum = rangeW.getMinimum();
				state.w = hold(state.w,rangeW,input.text6,input.slider3);
				canvas.setStripmax(state.w_maximum);
			} else if (source == rangeA.b1) {
				state.a_maximum = rangeA.getMaximum();
				state.a_minimum = rangeA.getMinimum();
				state.a = hold(state.a,rangeA,input.text1,input.slider1);
				canvas.setWidthMax(state.a_maximum);
			} else if (source == rangeF.b1) {
				state.frequency_maximum = rangeF.getMaximum();
				state.frequency_minimum = rangeF.getMinimum();
				state.frequency = hold(state.frequency,rangeF,input.text4,input.slider2);
			}
			// Update has already had the state recomputed by the input panel's own listener. The
			// range buttons need ignition here, and they bring the graphs back.
			if (source != input.bupdate) {
				state.ignition();
				cardLayout.show(cards,"graphs");
			}
			refresh();
		}
	}

	public void adjustmentValueChanged(AdjustmentEvent evt) {
		// The input panel has already moved the state for the slider, so only the views need
		// refreshing.
		refresh();
	}

	public static void main(String[] args) {
		new NewGuide().setVisible(true);
	}
}
