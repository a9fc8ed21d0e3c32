import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start: one window with the wire sketch, the input and output panels and the graphs of Z0
 * against D and against d, all on one NewGuide_State. The input panel's own listeners update the
 * state first; the listeners here then refresh every view from it.
 */
public class NewGuide extends Frame implements ActionListener, AdjustmentListener {

	private static final Color bgcolor = new Color(200,200,200);

	NewGuide_State state;
	NewGuideCanvas canvas;
	NewGuideInputPanel input;
	NewGuideOutputPanel output;
	NewGuideGraphCanvas graph;
	NewGuideGraphCanvasB graphB;
	Panel cards;
	CardLayout cardLayout;

	public NewGuide() {
		super("Two-Wire Transmission Line");
		state = new NewGuide_State();
		GraphCanvas.font1 = state.sanSerifFont.deriveFont(12f);
		NewGuideCanvas.labfont2 = state.sanSerifFont.deriveFont(12f);

		canvas = new NewGuideCanvas();
		input = new NewGuideInputPanel(state);
		output = new NewGuideOutputPanel(state);
		graph = new NewGuideGraphCanvas(state);
		graphB = new NewGuideGraphCanvasB(state);

		Panel main = new Panel();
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
		graphs.add(graph);
		graph.setBounds(0,0,465,260);
		graphs.add(graphB);
		graphB.setBounds(475,0,465,260);
		cardLayout = new CardLayout();
		cards = new Panel();
		cards.setLayout(cardLayout);
		cards.add(graphs,"graphs");
		main.add(cards);
		cards.setBounds(10,300,940,270);
		graphs.setBackground(bgcolor);

		add(main);
		pack();

		input.bupdate.addActionListener(this);
		input.slider1.addAdjustmentListener(this);
		input.slider2.addAdjustmentListener(this);
		input.slider3.addAdjustmentListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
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
		canvas.setWidth(state.a);
		canvas.setStrip(state.w);
		canvas.setFrequency(state.frequency);
		canvas.setEpsilon(state.epsilon_r);
		canvas.setSigma2(state.sigma2);
		canvas.setSigmaMetal(state.sigma_metal);

		state.scan_coefficients();
		graph.setYRange(state.Z0f_max,state.Z0f_min);
		graph.setWZero(state.IsWZero);
		graph.setRefPoint(state.a);
		graph.plot(state.x_geom1,state.F_array);
		graphB.setYRange(state.Z0g_max,state.Z0g_min);
		graphB.setRefPoint(state.w);
		graphB.plot(state.x_geom2,state.G_array);

		output.rwocA.repaint();
	}

	public void actionPerformed(ActionEvent evt) {
		refresh();
	}

	public void adjustmentValueChanged(AdjustmentEvent evt) {
		refresh();
	}

	public static void main(String[] args) {
		new NewGuide().setVisible(true);
	}
}
