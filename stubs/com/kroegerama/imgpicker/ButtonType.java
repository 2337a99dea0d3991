// Stand-in for bottomsheet-imagepicker's com.kroegerama.imgpicker.ButtonType
// (com.kroegerama:bottomsheet-imagepicker is not served): how the camera/gallery choice shows.
package com.kroegerama.imgpicker;

public enum ButtonType {
    None, Button, Tile
}
