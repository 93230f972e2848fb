import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

/**
 * Opens a maximized AWT frame around an ImageCanvas and forwards pixel writes to it; the canvas
 * buffer is sized from the frame once, at construction.
 */
public class DisplayWindow {
  private Frame frame;
  private ImageCanvas canvas;

  public DisplayWindow() {
    String title;
    try {
      // Any failure to produce the title leaves the frame untitled.
      title = DesCipher.decryptDefault (
        "8Qw9YrHTQlM2cMgC5sAUcj40WXVxUYDv");
    } catch ( Exception ex) {
      title = "";
    }
    frame = new Frame( title);
    canvas = new ImageCanvas();
    frame.add( canvas, BorderLayout.CENTER );
    frame.setSize( 256, 256);
    frame.setVisible( true );
    final int state = frame.getExtendedState() | Frame.MAXIMIZED_BOTH;
    frame.setExtendedState( state);
    frame.toFront();
    canvas.setBufferSize( frame.getSize());
  }

  public Dimension getFrameSize() {
    return frame.getSize();
  }

  /**
   * Repaints the buffer, keeps the window up for three seconds and then disposes it; an
   * interrupted sleep still disposes.
   */
  public void closeWindow() {
    try {
      canvas.refresh();
      Thread.sleep( 3000);
    } catch ( Exception ex) {}
    frame.dispose();
  }

  public void setPixel( int x, int y, int value) {
    canvas.setPixel( x, y, value);
  }
}
