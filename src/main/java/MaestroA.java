import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numeric helpers shared by the line model, the graphs and the output panel.
 */
public class MaestroA {

	/**
	 * x rounded to n decimal places; NaN and infinity pass through.
	 */
	public static double rounder(double x, int n) {
		return rounder(x, n, true);
	}

	/**
	 * With roundoff false, x is cut to n decimal places instead of rounded.
	 */
	public static double rounder(double x, int n, boolean roundoff) {
		if (Double.isNaN(x) || Double.isInfinite(x)) return x;
		// BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 to 2 places
		// gives 2.68, not 2.67. DOWN cuts toward zero, so -1.239 gives -1.23.
		return BigDecimal.valueOf(x).setScale(n, roundoff ? RoundingMode.HALF_UP : RoundingMode.DOWN).doubleValue();
	}

	public static double getMin(double[] y) {
		// y needs at least one element; an empty array throws.
		double min = y[0];
		for (int i = 1; i < y.length; i++) min = Math.min(min, y[i]);
		return min;
	}

	public static double getMax(double[] y) {
		double max = y[0];
		for (int i = 1; i < y.length; i++) max = Math.max(max, y[i]);
		return max;
	}

	/**
	 * Holds every element of y inside [min, max], in place.
	 */
	public static void confiner(double[] y, double max, double min) {
		// If min is above max, every element becomes min.
		for (int i = 0; i < y.length; i++) y[i] = Math.max(min, Math.min(max, y[i]));
	}

	/**
	 * The straight line that takes v1 to s1 and v2 to s2.
	 */
	public static double mapper(double x, double s1, double s2, double v1, double v2) {
		// v1 equal to v2 divides by zero. mapper(5, 0, 100, 0, 10) gives 50.
		return s1 + (x - v1) * (s2 - s1) / (v2 - v1);
	}
}
