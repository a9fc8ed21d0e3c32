/*
 * Drives a real NewGuide window through AWT events on the event dispatch thread, then reads back
 * its state, its views and the pixels of its graphs. Each test starts a fresh window through main,
 * and every frame is disposed afterwards. The helpers press buttons, move sliders, read sketch
 * fields by reflection, render a graph into an image and find showing components. The tests cover
 * start-up layout, Update, the sliders, the range panels and the instructions window.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The window as NewGuide.main starts it; needs a display (xvfb-run under CI).
 */
class NewGuideTest {

	NewGuide app;

	@BeforeEach
	void start() throws Exception {
		NewGuide.main(new String[0]);
		// Frame.getFrames also lists frames from earlier tests, so only the showing NewGuide is
		// taken.
		for (Frame f : Frame.getFrames())
			if (f instanceof NewGuide && f.isShowing()) app = (NewGuide) f;
		// An empty task waits until every event queued so far, including the start-up painting,
		// has been handled.
		EventQueue.invokeAndWait(() -> {});
	}

	@AfterEach
	void close() {
		// This disposes the instructions frame too, so nothing carries over to the next test.
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	static void press(Button b) throws Exception {
		// Dispatching on the event thread and waiting makes sure both the input panel's listeners
		// and NewGuide's have run before the assertions.
		EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
	}

	static void slide(Scrollbar s, int value) throws Exception {
		EventQueue.invokeAndWait(() -> {
			// setValue by itself fires no listener, so the adjustment event is sent by hand with
			// the same value.
			s.setValue(value);
			s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
		});
	}

	static double sketch(NewGuide app, String name) throws Exception {
		// The sketch's fields are read by reflection, and getDouble requires a field that widens
		// to double.
		java.lang.reflect.Field f = NewGuideCanvas.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getDouble(app.canvas);
	}

	static int[] draw(GraphCanvas g) throws Exception {
		BufferedImage im = new BufferedImage(g.getWidth(), g.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Drawing into an off-screen image lets two renders be compared pixel by pixel.
		EventQueue.invokeAndWait(() -> g.drawGraph(im.getGraphics()));
		return im.getRGB(0, 0, im.getWidth(), im.getHeight(), null, 0, im.getWidth());
	}

	static Component find(Container c, Class<?> type) {
		for (Component k : c.getComponents()) {
			// Only showing components count, so the cards hidden by the CardLayout are skipped.
			if (type.isInstance(k) && k.isShowing()) return k;
			Component inner = k instanceof Container ? find((Container) k, type) : null;
			if (inner != null) return inner;
		}
		return null;
	}

	@Test
	void startShowsEveryViewOnTheStatesValues() throws Exception {
		assertNotNull(app, "main shows a NewGuide window");
		for (Class<?> view : new Class<?>[] {NewGuideCanvas.class, NewGuideInputPanel.class, NewGuideOutputPanel.class,
				NewGuideGraphCanvas.class, NewGuideGraphCanvasB.class}) {
			Component k = find(app, view);
			assertNotNull(k, view.getName());
			// Each view must fit inside its parent's size with no part clipped.
			assertTrue(new Rectangle(k.getParent().getSize()).contains(k.getBounds()), view.getName() + " is not cut off");
		}
		assertSame(app.state, app.output.rwocA.state);
		// 204.5 ohms is the default real Z0 for D = 10, d = 1.5 and eps_r 2.3, as
		// NewGuide_StateTest derives.
		assertEquals(204.5, Complex.Real(app.state.Z0), 0.5);
		assertEquals(app.state.sigma_metal, sketch(app, "sigma_metal"), "the sketch shows the state's sigma_c");
		// The red dots sit at the default D of 10 and the default d of 1.5.
		assertEquals(10, app.graph.xRef);
		assertEquals(1.5, app.graphB.xRef);
		int[] marked = draw(app.graph);
		app.graph.plotRefPoint(false);
		// plotRefPoint(false) must change the pixels, which shows the marker was drawn before.
		assertFalse(Arrays.equals(marked, draw(app.graph)), "plotRefPoint(false) hides the marker");
	}

	@Test
	void updateCarriesTypedValuesToEveryView() throws Exception {
		NewGuideInputPanel in = app.input;
		in.text6.setText("1");
		in.text1.setText("5");
		in.text4.setText("3e9");
		press(in.bupdate);
		NewGuide_State s = app.state;
		assertEquals(1, s.w);
		assertEquals(5, s.a);
		assertEquals(3e9, s.frequency);
		assertEquals(5, sketch(app, "a"));
		assertEquals(1, sketch(app, "w"));
		assertEquals(3e9, sketch(app, "frequency"));
		assertEquals(5, app.graph.xRef);
		assertEquals(1, app.graphB.xRef);
		// graph.y may hold more samples than the curve uses, so only the first Numpoints are
		// compared.
		assertArrayEquals(s.F_array, Arrays.copyOf(app.graph.y, s.Numpoints));
		// one draw must already label the axis of the curve it draws
		assertArrayEquals(draw(app.graph), draw(app.graph), "the first draw shows the old axis labels");
		assertEquals("" + MaestroA.rounder(s.Z0f_max, 3), app.graph.Y2);

		in.text1.setText("50");
		in.text3.setText("");
		press(in.bupdate);
		// A D of 50 lies above the default range of 1 to 11, so it is held at the maximum.
		assertEquals(s.a_maximum, s.a, "an out-of-range D is clamped");
		assertEquals("" + s.a_maximum, in.text1.getText());
		assertEquals(1, s.epsilon_r, "an unreadable eps_r falls back to 1");
		assertEquals(1, sketch(app, "epsilon_r"));

		in.text6.setText("1.5");
		in.text1.setText("1.2");
		press(in.bupdate);
		// A D of 1.2 is below the typed d of 1.5, so it is raised to d.
		assertEquals(1.5, s.a, "D is held at d");
		assertEquals("1.5", in.text1.getText());
		in.text6.setText("1");
		in.text1.setText("1.2");
		press(in.bupdate);
		assertEquals(1.2, s.a, "D is checked against the d typed with it");
	}

	@Test
	void sliderMovesValueFieldAndGraphs() throws Exception {
		NewGuideInputPanel in = app.input;
		slide(in.slider1, in.ScrollMax/2);
		// Half of ScrollMax maps onto the D range 1 to 11 as 1 + 0.5·(11 − 1) = 6.
		assertEquals(6, app.state.a, 1e-12);
		assertEquals("6.0", in.text1.getText());
		assertEquals(6, app.graph.xRef, 1e-12);
		assertEquals(6, sketch(app, "a"), 1e-12);

		slide(in.slider1, 0);
		assertEquals(app.state.w, app.state.a, "D is held at d");
		// Slider 0 gives the minimum D of 1, which is below d = 1.5, so D is held at 1.5.
		assertEquals("1.5", in.text1.getText());
		assertEquals(1.5, app.graph.xRef);
	}

	static void applyRange(SetRangePanel range, String maximum, String minimum) throws Exception {
		range.text1.setText(maximum);
		range.text2.setText(minimum);
		press(range.b1);
	}

	@Test
	void rangeButtonsSetTheRangeOfTheirQuantity() throws Exception {
		NewGuideInputPanel in = app.input;
		NewGuide_State s = app.state;
		press(in.b1);
		assertTrue(app.rangeA.isShowing() && !app.graph.isShowing(), "the D range shows in place of the graphs");
		assertEquals("11.0", app.rangeA.text1.getText());
		assertEquals("1.0", app.rangeA.text2.getText());

		applyRange(app.rangeA, "8", "2");
		assertTrue(app.graph.isShowing(), "the graphs come back");
		assertEquals(8, s.a_maximum);
		assertEquals(2, s.a_minimum);
		assertEquals(8, s.a, "D is held inside the new range");
		assertEquals("8.0", in.text1.getText());
		// By the hold formula, D = 8 in the range 2 to 8 gives ScrollMax·(8 − 2)/(8 − 2) =
		// ScrollMax.
		assertEquals(in.ScrollMax, in.slider1.getValue());
		assertEquals(8, sketch(app, "a_maximum"));
		assertEquals(2, app.graph.x[0], 1e-12);
		assertEquals(8, app.graph.x[app.graph.x.length - 1], 1e-9);

		press(in.b1);
		applyRange(app.rangeA, "1", "3");
		// A maximum of 1 below a minimum of 3 gives 2·3 + 1 = 7.
		assertEquals(7, s.a_maximum, "an inverted pair gives max = 2 min + 1");
		assertEquals(3, s.a_minimum);
		press(in.b1);
		applyRange(app.rangeA, "x", "3");
		assertEquals(1, s.a_maximum, "unreadable text resets to 1 and 0");
		assertEquals(0, s.a_minimum);

		press(in.b3);
		assertEquals("2.0", app.rangeW.text1.getText());
		applyRange(app.rangeW, "1", "0.5");
		// d = 1.5 lies above the new maximum of 1, so it is held at 1.
		assertEquals(1, s.w);
		assertEquals(1, sketch(app, "w_maximum"));
		assertEquals(1, app.graphB.x[app.graphB.x.length - 1], 1e-9);
		press(in.b2);
		applyRange(app.rangeF, "5e8", "1e8");
		assertEquals(5e8, s.frequency);
		// The field shows Java's Double.toString form of 5e8.
		assertEquals("5.0E8", in.text4.getText());
	}

	@Test
	void instructionsOpenAReadOnlyWindow() throws Exception {
		press(app.input.binstr);
		assertTrue(app.instructions.isShowing());
		TextArea text = (TextArea) app.instructions.getComponent(0);
		assertFalse(text.isEditable());
		assertTrue(text.getText().contains("Range"));
		// Closing the window only hides it, so the same frame can be shown again.
		EventQueue.invokeAndWait(() -> app.instructions.dispatchEvent(
				new WindowEvent(app.instructions, WindowEvent.WINDOW_CLOSING)));
		assertFalse(app.instructions.isShowing());
	}
}
