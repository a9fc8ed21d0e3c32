/*
 * Checks NewGuide_State against the two-wire closed forms: the lossless default with D = 10, d =
 * 1.5, eps_r 2.3 at 1 GHz, then the lossy default and the degenerate cases of touching wires and d
 * = 0.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NewGuide_StateTest {

	@Test
	void losslessDefaultsFollowTheClosedForms() {
		NewGuide_State s = new NewGuide_State();
		// Zero resistivity removes the metal loss, so alpha_total is expected to be 0.
		s.rho_metal = 0;
		s.ignition();
		double eta = Math.sqrt(NewGuide_State.mu0/(NewGuide_State.epsilon0*2.3));
		// acosh(D/d) in its log form; Z0 = (eta/π)·acosh(10/1.5) comes to about 204.5 ohms.
		double acosh = Math.log(10/1.5 + Math.sqrt(10/1.5*10/1.5 - 1));
		assertEquals(eta/Math.PI*acosh, Complex.Real(s.Z0), 1e-9);
		assertEquals(204.5, Complex.Real(s.Z0), 0.5);
		// The product L·C must equal mu0·eps0·eps_r.
		assertEquals(1, s.Inductance*s.Capacitance/(NewGuide_State.mu0*NewGuide_State.epsilon0*2.3), 1e-12);
		assertEquals(0, s.alpha_total, 1e-12);
		assertEquals(2*Math.PI*1e9*Math.sqrt(s.Inductance*s.Capacitance), s.beta_total, 1e-9);

		s.scan_coefficients();
		// Indices 0, 500 and 1000 need at least 1001 samples in F_array.
		assertTrue(s.F_array[0] < s.F_array[500] && s.F_array[500] < s.F_array[1000], "Z0 rises with D");
		assertTrue(s.G_array[1] > s.G_array[500] && s.G_array[500] > s.G_array[999], "Z0 falls with d");
		assertEquals(s.G_array[1], s.G_array[0], "the d = 0 sample takes its neighbour's value");
		// The graph's maximum is the integer part of the largest sample plus one.
		assertEquals((int)s.F_array[1000] + 1, s.Z0f_max);
		assertEquals((int)s.G_array[0] + 1, s.Z0g_max);
	}

	@Test
	void lossesAndDegenerateGeometries() {
		NewGuide_State s = new NewGuide_State();
		assertTrue(s.alpha_total > 0 && s.Resistance > 0, "the metal's resistivity gives a loss");
		assertEquals(204.5, Complex.Real(s.Z0), 0.5);

		s.w = 10;
		s.ignition();
		// A d of 10 equals D, so the wires touch.
		assertEquals(0, Complex.Real(s.Z0), "touching wires");

		s.w = 0;
		s.ignition();
		s.scan_coefficients();
		assertTrue(s.IsWZero);
		// With d = 0, the D curve starts at 1, and its range runs from 0 to 1.
		assertEquals(1, s.F_array[0]);
		assertEquals(1, s.Z0f_max);
		assertEquals(0, s.Z0f_min);
	}
}
