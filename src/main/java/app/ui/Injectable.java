/*
 * The contract the generated Hilt component meets, so BaseInjectFragment can cast the component
 * and inject fields.
 */
package app.ui;

public interface Injectable {
    void inject(MainMusicFragment fragment);
}
