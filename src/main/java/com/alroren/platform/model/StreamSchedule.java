package com.alroren.platform.model;

/** A stream's schedule; nothing in the app reads its entries yet. */
public class StreamSchedule {
}
