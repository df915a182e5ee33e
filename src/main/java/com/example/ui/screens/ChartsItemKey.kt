package com.example.ui.screens

import com.example.model.MusicTrack

// Maps a list index to the key of the track at that index
private val ChartsItemKey: ((MusicTrack) -> Any, List<MusicTrack>) -> ((Int) -> Any) = { key, localTracks ->
    { index -> key(localTracks[index]) }
}
