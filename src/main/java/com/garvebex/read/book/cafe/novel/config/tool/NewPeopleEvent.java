package com.garvebex.read.book.cafe.novel.config.tool;

/**
 * EventBus event for the new-user offer; it carries no data.
 */
public class NewPeopleEvent {
}
