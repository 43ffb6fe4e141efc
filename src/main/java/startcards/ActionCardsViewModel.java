/*
 * Holds one click relay per card and hands each out under two sets of names: the card-position
 * getters that the layouts bind to, and the named accessors the rest of the code subscribes
 * through.
 */
package startcards;

import com.jakewharton.rxrelay.PublishRelay;

import app.view.clicks.ClickEvent;

/**
 * Clicks of the action cards of the start screen (six cards: trails map, favourites and the four
 * gaits) and of the gait picker (the four gait cards).
 */
public class ActionCardsViewModel {

    /**
     * A PublishRelay passes on only the clicks made after a subscriber joins; earlier taps are not
     * replayed.
     */
    private final PublishRelay<ClickEvent> trailsMap = PublishRelay.create();
    private final PublishRelay<ClickEvent> favorites = PublishRelay.create();
    private final PublishRelay<ClickEvent> running = PublishRelay.create();
    private final PublishRelay<ClickEvent> walking = PublishRelay.create();
    private final PublishRelay<ClickEvent> nordicWalking = PublishRelay.create();
    private final PublishRelay<ClickEvent> strolling = PublishRelay.create();

    public PublishRelay<ClickEvent> trailsMap() {
        return trailsMap;
    }

    public PublishRelay<ClickEvent> favorites() {
        return favorites;
    }

    public PublishRelay<ClickEvent> running() {
        return running;
    }

    public PublishRelay<ClickEvent> walking() {
        return walking;
    }

    public PublishRelay<ClickEvent> nordicWalking() {
        return nordicWalking;
    }

    public PublishRelay<ClickEvent> strolling() {
        return strolling;
    }

    /**
     * The start screen's first to sixth cards, in the order trails map, favourites, running,
     * walking, nordic walking, strolling.
     */
    public PublishRelay<ClickEvent> getFirstCardClicks() {
        return trailsMap;
    }

    public PublishRelay<ClickEvent> getSecondCardClicks() {
        return favorites;
    }

    public PublishRelay<ClickEvent> getThirdCardClicks() {
        return running;
    }

    public PublishRelay<ClickEvent> getFourthCardClicks() {
        return walking;
    }

    public PublishRelay<ClickEvent> getFifthCardClicks() {
        return nordicWalking;
    }

    public PublishRelay<ClickEvent> getSixthCardClicks() {
        return strolling;
    }

    /**
     * The gait picker's cards one to four reuse the start screen's gait relays, so a tap on picker
     * card one and a tap on start card three arrive on the same running stream.
     */
    public PublishRelay<ClickEvent> getCardOneClicked() {
        return running;
    }

    public PublishRelay<ClickEvent> getCardTwoClicked() {
        return walking;
    }

    public PublishRelay<ClickEvent> getCardThreeClicked() {
        return nordicWalking;
    }

    public PublishRelay<ClickEvent> getCardFourClicked() {
        return strolling;
    }
}
