/*
 * Builds an adapter delegate that renders the NoteResult.Note items of a note list with a
 * view-binding layout and reports taps through a callback the caller supplies.
 * createAdapterDelegate assembles four functions and passes them to
 * DslViewBindingListAdapterDelegate: one inflates the binding, one accepts only Note items, one
 * gets an inflater from the parent, and one sets up each holder. The holder setup installs a bind
 * block that runs each time a row is bound. That block fills in the texts, chooses an icon from
 * the note's related items and sets the click handler.
 */
package app.notes.result;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.NoteDto;
import app.ui.binding.NoteItemBinding;
import calm.meditation.mindfulness.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NotesAdapterDelegate {

    /**
     * Invoked with the NoteDto of the tapped row. The constructor narrows the wildcard function to
     * this exact type, which holds because the function only consumes its argument.
     */
    public final Function1<NoteDto, Unit> clickListener;

    public NotesAdapterDelegate(final Function1<? super NoteDto, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.clickListener = (Function1<NoteDto, Unit>) clickListener;
    }

    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<NoteResult>> createAdapterDelegate() {
        Function2<LayoutInflater, ViewGroup, NoteItemBinding> viewBinding = new Function2<LayoutInflater, ViewGroup, NoteItemBinding>() {
            @Override
            public NoteItemBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
                Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
                Intrinsics.checkNotNullParameter(parent, "parent");
                NoteItemBinding binding = NoteItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                return binding;
            }
        };

        // Only the item's type decides the match, and the list and position are ignored. Every
        // NoteResult.Note is therefore accepted and any other item is declined.
        Function3<Object, List<? extends Object>, Integer, Boolean> isForYou = new Function3<Object, List<? extends Object>, Integer, Boolean>() {
            @Override
            public Boolean invoke(final Object item, final List<? extends Object> list, final Integer index) {
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return item instanceof NoteResult.Note;
            }
        };

        Function1<ViewGroup, LayoutInflater> createInflater = new Function1<ViewGroup, LayoutInflater>() {
            @Override
            public LayoutInflater invoke(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
                return from;
            }
        };

        Function1<AdapterDelegateViewBindingViewHolder<NoteResult.Note, NoteItemBinding>, Unit> binder = new Function1<AdapterDelegateViewBindingViewHolder<NoteResult.Note, NoteItemBinding>, Unit>() {
            @Override
            public Unit invoke(final AdapterDelegateViewBindingViewHolder<NoteResult.Note, NoteItemBinding> holder) {
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
                // One formatter is created per view holder and reused by every bind of that
                // holder. It prints a two-digit day, the abbreviated month name in the default
                // locale and a four-digit year.
                final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

                holder.bind(new Function1<List<? extends Object>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends Object> it) {
                        Intrinsics.checkNotNullParameter(it, "it");

                        holder.getBinding().feelingsTextView.setText(((NoteResult.Note) holder.getItem()).getNote().getEntity().getFeelings());
                        holder.getBinding().emotionsTextView.setText(((NoteResult.Note) holder.getItem()).getNote().getEntity().getEmotions());
                        holder.getBinding().timeTextView.setText(formatter.format(((NoteResult.Note) holder.getItem()).getNote().getEntity().getDate().getTime()));

                        // The feelings line is set to GONE, so it takes no space, only when the
                        // feelings text is empty. Both branches set the visibility explicitly,
                        // because a recycled row view would otherwise keep the visibility left by
                        // the previous note.
                        boolean isVisible = !(((NoteResult.Note) holder.getItem()).getNote().getEntity().getFeelings().length() == 0);
                        if(!isVisible) {
                            holder.getBinding().feelingsTextView.setVisibility(View.GONE);
                        } else {
                            holder.getBinding().feelingsTextView.setVisibility(View.VISIBLE);
                        }

                        // Icon choice: no calms and no quotes gives the sticky-note icon, and any
                        // calm gives the sunny icon even when quotes also exist. Quotes alone give
                        // the notes icon. For example, one calm and two quotes show ic_sunny,
                        // while zero calms and one quote show ic_notes.
                        boolean noRelatedItms = ((NoteResult.Note) holder.getItem()).getNote().getCalms().isEmpty() && ((NoteResult.Note) holder.getItem()).getNote().getQuotes().isEmpty();

                        if(noRelatedItms) {
                            holder.getBinding().iconButton.setImageResource(R.drawable.ic_sticky_note);
                        } else {
                            final boolean soundEnabled = !((NoteResult.Note) holder.getItem()).getNote().getCalms().isEmpty();
                            if(soundEnabled) {
                                holder.getBinding().iconButton.setImageResource(R.drawable.ic_sunny);
                            } else {
                                holder.getBinding().iconButton.setImageResource(R.drawable.ic_notes);
                            }
                        }

                        // The listener reads holder.getItem() at click time, so it reports the
                        // note currently bound to the row. Each bind replaces the listener set by
                        // the previous one.
                        holder.itemView.setOnClickListener((view) -> {
                            clickListener.invoke(((NoteResult.Note) holder.getItem()).getNote());
                        });

                        return Unit.INSTANCE;
                    }
                });

                return Unit.INSTANCE;
            }
        };

        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate<>(viewBinding, isForYou, binder, createInflater);
    }
}
