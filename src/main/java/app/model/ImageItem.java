/*
 * Holds a display label and a fixed type code; toString returns the label only for type 2, so
 * default-constructed items, which get type 1, print Object's identity string instead.
 */
package app.model;

public class ImageItem {

    public String label;
    public final int type;

    public ImageItem() {
        this.type = 1;
    }

    @Override
    public String toString() {
        switch (type) {
            case 2:
                return label;
        }

        return super.toString();
    }

    public ImageItem(String label, int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.label = label;
                break;
            default:
                this.label = label;
        }
    }
}
