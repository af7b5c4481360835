/*
 * Holds one shared instance of each service, created when the class is initialized and handed out
 * by static getters. Java initializes these static fields in declaration order on the first call
 * to any getter, so that first access builds every service at once, including their Retrofit
 * endpoint proxies. Several services shown here have package-private constructors, so code outside
 * the package reaches them only through this class.
 */
package com.daldalor.fan_engine.services;

public class NetworkManager {
    /**
     * If any constructor in this list throws, class initialization fails and every getter here
     * becomes unusable for the rest of the process.
     */
    private static final AccountService accountService = new AccountService();
    private static final EventService eventService = new EventService();
    private static final EntryService entryService = new EntryService();
    private static final MessagingService messagingService = new MessagingService();
    private static final OrderService orderService = new OrderService();
    private static final StoreService storeService = new StoreService();
    private static final StringsService stringsService = new StringsService();
    private static final TeamService teamService = new TeamService();
    private static final UserService userService = new UserService();
    private static final TriviaService triviaService = new TriviaService();
    private static final TicketingService ticketingService = new TicketingService();
    /**
     * A single websocket service instance is shared, so its user-change flag is seen by every
     * caller.
     */
    private static final FanStreamWSService fanStreamWSService = new FanStreamWSService();
    private static final RewardsCodeService rewardsCodeService = new RewardsCodeService();
    private static final FeedsService feedsService = new FeedsService();
    private static final AppVersionService appVersionService = new AppVersionService();
    private static final AppPageService appPageService = new AppPageService();


    public static AccountService getAccountService() {
        return accountService;
    }

    public static EventService getEventService() {
        return eventService;
    }

    public static EntryService getEntryService() {
        return entryService;
    }

    public static MessagingService getMessagingService() {
        return messagingService;
    }

    public static OrderService getOrderService() {
        return orderService;
    }

    public static StoreService getStoreService() {
        return storeService;
    }

    public static TeamService getTeamService() {
        return teamService;
    }

    public static UserService getUserService() {
        return userService;
    }

    public static TriviaService getTriviaService() {
        return triviaService;
    }

    public static TicketingService getTicketingService(){return ticketingService;}

    public static FanStreamWSService getFanStreamWSService() {
        return fanStreamWSService;
    }

    public static RewardsCodeService getRewardsCodeService() {
        return rewardsCodeService;
    }

    public static FeedsService getFeedsService() {
        return feedsService;
    }

    public static StringsService getStringsService() {
        return stringsService;
    }

    public static AppVersionService getAppVersionService() {
        return appVersionService;
    }

    public static AppPageService getAppPageService() {
        return appPageService;
    }
}
