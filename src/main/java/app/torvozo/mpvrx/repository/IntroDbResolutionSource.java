/*
 * Five named constants with no fields or behavior beyond name and order.
 */
package app.torvozo.mpvrx.repository;

public enum IntroDbResolutionSource {
    DIRECT_IMDB,
    DIRECT_MAL,
    EXPLICIT_TMDB,
    MAL_SEARCH,
    TMDB_SEARCH;

    private IntroDbResolutionSource() {
    }
}
