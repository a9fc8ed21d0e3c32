/*
 * Checks Complex division, square root, hyperbolic functions and the text forms of Complex and
 * Generator against closed forms or fixed strings.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ComplexTest {

	@Test
	void arithmeticAndTextForms() {
		// (1+j)/(1-j) = (1+j)²/2 = 2j/2, so the quotient is 0 + j1.
		Complex q = Complex.Divide(new Complex(1,1), new Complex(1,-1));
		assertEquals(0, q.Real(), 1e-15);
		assertEquals(1, q.Imaginary(), 1e-15);

		// the root with no negative imaginary part: sqrt(-j) = -0.707 + j0.707
		Complex r = Complex.sqrt(new Complex(0,-1));
		assertEquals(-Math.sqrt(.5), r.Real(), 1e-12);
		assertEquals(Math.sqrt(.5), r.Imaginary(), 1e-12);

		assertEquals(Math.sinh(1), Complex.Sinh(new Complex(1,0)).Real(), 1e-12);
		assertEquals(Math.cosh(1), Complex.Cosh(new Complex(1,0)).Real(), 1e-12);
		assertEquals(Math.tanh(1), Complex.Tanh(new Complex(1,0)).Real(), 1e-12);
		Complex sjx = Complex.Sinh(new Complex(0,1));
		assertEquals(0, sjx.Real(), 1e-12);
		assertEquals(Math.sin(1), sjx.Imaginary(), 1e-12);

		assertEquals("2.0   |_ 90.0 \u00BA ", new Complex(0,2).toString(Complex.POLAR_DEGREE, 3));
		// The magnitude is about 1.4e-5, so it rounds to 0.0 at 3 places, and the angle is
		// expected as 0.0 as well.
		assertEquals("0.0   |_ 0.0 \u00BA ", new Complex(-1e-5,1e-5).toString(Complex.POLAR_DEGREE, 3));
		// With rounding, 1.235 becomes 1.24 at 2 places; with false, 1.239 is cut down to 1.23.
		assertEquals("1.24 - j 0.5", new Complex(1.235,-0.5).toString(Complex.CARTESIAN, 2));
		assertEquals("1.23 - j 0.5", new Complex(1.239,-0.5).toString(Complex.CARTESIAN, 2, false));
		assertEquals("Generator: Vg =1.0 + j 0.0,  Zg =100.0 + j 0.0.\n", new Generator().toString());
	}
}
