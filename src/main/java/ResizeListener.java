import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Repaints whichever component was resized, so the canvas redraws its current buffer after each
 * size change.
 */
class ResizeListener extends ComponentAdapter {
  final ImageCanvas canvas;

  ResizeListener( ImageCanvas inCanvas) {
    canvas = inCanvas;
  }

  public void componentResized( ComponentEvent inEvent) {
    ( (Component) inEvent.getSource()).repaint();
  }
}
