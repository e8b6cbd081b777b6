package frames;

import javax.swing.JFrame;

/**
 * Main window of the tool; the DFU progress dialog is owned by it.
 */
public class HyenaguiClient extends JFrame {
}
