/*
 * Builds the main screen list from all calms and a quote chosen for the current day. The
 * constructor subscribes at once: the calm stream is combined with a quote stream, itself formed
 * from date-change events and the quote list. Each combined emission is grouped and flattened into
 * an optional quote row, then a header and its calm rows per group, and posted to screenItems.
 * onCleared disposes the subscription and unregisters the date receiver.
 */
package calm.meditation.mindfulness.ui.main.screen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity;

import repository.CalmRepository;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto;

import app.quote.ListItem;

import kotlin.Pair;

import optionals.OptionalExtensions;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import quotes.QuotesRepository;
import io.reactivex.rxjava3.kotlin.Flowables;
import app.data.stats.DateChangeReceiver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class MainScreenViewModel extends ViewModel {
    public final CalmRepository calmRepository;
    /**
     * Holds the calm subscription so onCleared can cancel it.
     */
    public final CompositeDisposable disposables;
    public final DateChangeReceiver dayWatchingRepository;
    public final MutableLiveData<List<ListItem>> screenItems;
    public final QuotesRepository quotesRepository;

    public MainScreenViewModel(CalmRepository calmRepository, DateChangeReceiver dayWatchingRepository, QuotesRepository quotesRepository, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(calmRepository, "calmRepository");
        Intrinsics.checkNotNullParameter(dayWatchingRepository, "dayWatchingRepository");
        Intrinsics.checkNotNullParameter(quotesRepository, "quotesRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.calmRepository = calmRepository;
        this.dayWatchingRepository = dayWatchingRepository;
        this.quotesRepository = quotesRepository;
        this.disposables = new CompositeDisposable();
        this.screenItems = new MutableLiveData<>();
        // Runs last because it reads the repositories and the disposable set assigned above.
        subscribeToCalms();
    }

    public final MutableLiveData<List<ListItem>> getScreenItems() {
        return this.screenItems;
    }

    public final void subscribeToCalms() {
        CompositeDisposable compositeDisposable = this.disposables;
        // combineLatest emits only after both the calms and the quote stream have emitted at least
        // once, then on every new value from either. Work is subscribed on the io scheduler. An
        // error ends the stream and goes to onCalmsError.
        Disposable result = Flowables.INSTANCE.combineLatest(this.calmRepository.getAllCalms(), getQuoteStream()).subscribeOn(Schedulers.io()).subscribe(allAndQuote -> MainScreenViewModel.handleCalmsAndQuote(MainScreenViewModel.this, (Pair) allAndQuote), error -> MainScreenViewModel.onCalmsError((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(result, "calmRepository.getAllCal…tList)\n            }, {})");
        DisposableKt.plusAssign(compositeDisposable, result);
    }

    public final Flowable<Optional<CalmQuoteEntity>> getQuoteStream() {
        // LATEST keeps only the newest date event if downstream falls behind, which is enough
        // because only the current day matters.
        Flowable<DateChangeReceiver.DateChangedEvent> result = this.dayWatchingRepository.getDateSubject().toFlowable(BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(result, "dayWatchingRepository.da…kpressureStrategy.LATEST)");
        // Re-picks the quote whenever the date changes or the quote list changes.
        Flowable<Optional<CalmQuoteEntity>> quoteStream = Flowables.INSTANCE.combineLatest(result, this.quotesRepository.getQuotes()).map(pair -> pickQuoteOfDay((Pair) pair));
        Intrinsics.checkNotNullExpressionValue(quoteStream, "dayWatchingRepository.da…cond[item])\n            }");
        return quoteStream;
    }

    /**
     * Groups calms by their group in a LinkedHashMap, so groups keep the order in which they first
     * appear and calms keep input order within a group; groups that are equal as keys merge.
     * Example: calms [A1, B1, A2] and quote Q give [Quote Q, Header A, A1, A2, Header B, B1].
     */
    public static final void handleCalmsAndQuote(MainScreenViewModel mainScreenViewModel, Pair calmsAndQuote) {
        List<ListItem> arrayList = new ArrayList<>();
        Map linkedHashMap = new LinkedHashMap();
        for (Object obj : (Iterable) calmsAndQuote.getFirst()) {
            CalmGroupDto calmGroup = ((CalmEntityGroupDto) obj).getGroup();
            Object groupCalms = linkedHashMap.get(calmGroup);
            if (groupCalms == null) {
                groupCalms = new ArrayList();
                linkedHashMap.put(calmGroup, groupCalms);
            }
            ((List) groupCalms).add(obj);
        }
        Optional<CalmQuoteEntity> optional = (Optional) calmsAndQuote.getSecond();
        CalmQuoteEntity calmQuoteEntity = OptionalExtensions.orNull(optional);
        // An empty optional, such as from an empty quote list, leaves the quote row out.
        if (calmQuoteEntity != null) {
            arrayList.add(new ListItem.QuoteItem(calmQuoteEntity));
        }
        for (Object calmGroupDtoKey : linkedHashMap.keySet()) {
            List arrayList2 = (List) linkedHashMap.get((CalmGroupDto) calmGroupDtoKey);
            if (arrayList2 != null) {
                arrayList.add(new ListItem.HeaderItem((CalmGroupDto) calmGroupDtoKey));
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    CalmEntityGroupDto calm = (CalmEntityGroupDto) it.next();
                    arrayList.add(new ListItem.CalmItem(calm.getCalm()));
                }
            }
        }
        // postValue because this runs on an io thread, not the main thread.
        mainScreenViewModel.getScreenItems().postValue(arrayList);
    }

    /**
     * Errors are swallowed; the list keeps its last posted value and no more updates arrive.
     */
    public static final void onCalmsError(Throwable th) {
    }

    public static final Optional pickQuoteOfDay(Pair dayAndQuotes) {
        // Calendar.DAY_OF_YEAR selects one quote per day
        int i = ((DateChangeReceiver.DateChangedEvent) dayAndQuotes.getFirst()).getCalendar().get(6);
        List list = (List) dayAndQuotes.getSecond();
        // Guards the modulo below against division by zero.
        if (list.isEmpty()) {
            return Optional.ofNullable(null);
        }
        // Wraps the day number around the list size, e.g. day 45 with 10 quotes picks index 5.
        return Optional.of(list.get(i % list.size()));
    }

    @Override
    public void onCleared() {
        // Cancels the combined stream first, so no more emissions arrive once the date receiver is
        // unregistered.
        this.disposables.dispose();
        this.dayWatchingRepository.unregister();
        super.onCleared();
    }

}
