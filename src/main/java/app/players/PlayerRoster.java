/*
 * Turns a main player and a list of players into favorite rows, with the main player first.
 * collectPlayers maps each player to its calm entity id and its volume. It removes the main player
 * from a copy of the list so that player is not repeated. toPlayerEntries turns those pairs into
 * FavoriteCalmEntity objects, passing 0 and 0L as the first and last constructor arguments.
 */
package app.players;

import app.favorites.FavoriteCalmInsertion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.FavoriteCalmEntity;

import app.music.player.MusicPlayer;

public final class PlayerRoster {
  public final MusicPlayer mainPlayer;
  public final List<MusicPlayer> playerObjects;

  public PlayerRoster(MusicPlayer mainPlayer, List<MusicPlayer> playerObjects) {
    Intrinsics.checkNotNullParameter(mainPlayer, "mainPlayer");
    Intrinsics.checkNotNullParameter(playerObjects, "playerObjects");
    this.mainPlayer = mainPlayer;
    this.playerObjects = playerObjects;
  }

  public final FavoriteCalmInsertion toPlayerData(MusicPlayer player) {
    return new FavoriteCalmInsertion(player.getDto().getCalmEntity().getId(), player.getVolume());
  }

  /** Main player first, followed by all other players. */
  public final List<FavoriteCalmInsertion> collectPlayers() {
    FavoriteCalmInsertion mainData = toPlayerData(this.mainPlayer);
    // The copy is edited so that playerObjects itself stays unchanged.
    List otherPlayers = CollectionsKt.toMutableList(this.playerObjects);
    // remove drops only the first equal entry. For example, with main m, [m, a, m] gives [m, a,
    // m], and [a, b] gives [m, a, b].
    otherPlayers.remove(this.mainPlayer);
    // collectionSizeOrDefault returns the list's size here; the 10 applies only to
    // non-collections.
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(otherPlayers, 10));
    Iterator it = otherPlayers.iterator();
    while (it.hasNext()) {
      destination.add(toPlayerData((MusicPlayer) it.next()));
    }
    List<FavoriteCalmInsertion> result = new ArrayList<>();
    result.add(mainData);
    result.addAll(destination);
    return result;
  }

  public final List<FavoriteCalmEntity> toPlayerEntries() {
    Iterable iterable = collectPlayers();
    ArrayList<FavoriteCalmEntity> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      FavoriteCalmInsertion insertion = (FavoriteCalmInsertion) it.next();
      // Values come over unchanged from each insertion, so the order matches collectPlayers.
      destination.add(new FavoriteCalmEntity(0, insertion.getCalmId(), insertion.getVolume(), 0L));
    }
    return destination;
  }
}
