/*
 * Three theme style constants, Common, Holo and None, with an empty constructor.
 */
package app.wheel;

public enum ThemeStyle {

    Common,
    Holo,
    None;

        ThemeStyle() {
        }

    }
