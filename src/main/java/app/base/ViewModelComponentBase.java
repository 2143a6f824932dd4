package app.base;

/**
 * Lists no app injectors, only the view-model scope interfaces shown.
 */
public abstract class ViewModelComponentBase implements eg.e_2, hg.c_2.b_2, jg.a_2 {
}
