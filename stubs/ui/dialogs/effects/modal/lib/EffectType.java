// Stand-in for the modal dialog effects library, which no registry serves: the opening effects
// the app names. Written from its callers.
package ui.dialogs.effects.modal.lib;

public enum EffectType {
    /**
     * Only four of the library's many effects.
     */
    Fadein, Shake, RotateBottom, Newspager
}
