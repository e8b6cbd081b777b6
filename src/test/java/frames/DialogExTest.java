package frames;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DialogExTest {
	@Test
	void mainShowsTheIndeterminateProgressDialog() throws Exception {
		DialogEx.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(
				w -> w instanceof DialogEx && w.isVisible() && ((DialogEx) w).b.isIndeterminate()));
	}
}
