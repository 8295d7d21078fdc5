-- Tables of 003_security (first half). Idempotent, run at every start.

CREATE TABLE IF NOT EXISTS mibenex_sys_AppSystemConfig (
    Id VARCHAR(50) NOT NULL,
    CreatedTime DATETIME,
    CorpName VARCHAR(200),
    CorpId VARCHAR(200),
    Corpsecret VARCHAR(200),
    Token VARCHAR(200),
    State VARCHAR(200),
    RedirectUri VARCHAR(500),
    IsEnable INT,
    CreatorRealName VARCHAR(200),
    LastUpdateTime DATETIME,
    LastUpdatorName VARCHAR(200),
    Remark VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_AuthorizeDef (
    AuthorizeId VARCHAR(50) NOT NULL,
    AuthTitle VARCHAR(200),
    AuthContent TEXT,
    AuthorizeType INT,
    CreatedTime DATETIME,
    CreatorRealName VARCHAR(200),
    CreatorId VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (AuthorizeId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_AuthorizeSource (
    AuthorizeSourceId VARCHAR(50) NOT NULL,
    AuthorizeId VARCHAR(50),
    EntityKey VARCHAR(200),
    EntityName VARCHAR(200),
    TenantId VARCHAR(50),
    PRIMARY KEY (AuthorizeSourceId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_AuthorizeUser (
    AuthorizeUserId VARCHAR(50) NOT NULL,
    AuthorizeId VARCHAR(50),
    MemberKey VARCHAR(200),
    MemName VARCHAR(200),
    PowerType VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (AuthorizeUserId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_application (
    ApplicationId VARCHAR(50) NOT NULL,
    ApplicationName VARCHAR(200),
    ApplicationGroupKey VARCHAR(200),
    ApplicationType VARCHAR(200),
    Icon VARCHAR(200),
    Color VARCHAR(50),
    Color2 VARCHAR(50),
    IsEnabled TINYINT,
    IsMobile TINYINT,
    OrderNo INT,
    FontSize INT,
    Width INT,
    Height INT,
    ApplicationOpts TEXT,
    Remarks VARCHAR(500),
    CreatorRealName VARCHAR(200),
    CreatorId VARCHAR(50),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (ApplicationId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_application_group (
    GroupId VARCHAR(50) NOT NULL,
    ParentId VARCHAR(50),
    GroupKey VARCHAR(200),
    GroupTitle VARCHAR(200),
    GroupType VARCHAR(200),
    GroupDescription VARCHAR(500),
    CreatorId VARCHAR(50),
    CreatorRealName VARCHAR(200),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (GroupId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_application_link (
    ItemId VARCHAR(50) NOT NULL,
    ParentId VARCHAR(50),
    RefApplicationId VARCHAR(50),
    AppId VARCHAR(200),
    ItemName VARCHAR(200),
    ItemKey VARCHAR(200),
    ItemBusinessType VARCHAR(200),
    ItemIcon VARCHAR(200),
    IconSize INT,
    FontSize INT,
    IconColor VARCHAR(50),
    IsEnabled TINYINT,
    ItemOrderNo INT,
    ItemUrl VARCHAR(500),
    Target VARCHAR(50),
    ItemOpts TEXT,
    ItemRemarks VARCHAR(500),
    FormKey VARCHAR(200),
    FormDefId VARCHAR(50),
    FormId VARCHAR(50),
    WorkflowKey VARCHAR(200),
    RefTitle VARCHAR(200),
    RefKey VARCHAR(200),
    CategoryCode VARCHAR(200),
    CreatorRealName VARCHAR(200),
    CreatorId VARCHAR(50),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (ItemId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_Article (
    ArticleId VARCHAR(50) NOT NULL,
    ArticleCode VARCHAR(200),
    ArticleTitle VARCHAR(500),
    ArticleAuthor VARCHAR(200),
    ArticleUpdateTime DATETIME,
    ArticleContent LONGTEXT,
    ArticleAbout VARCHAR(500),
    ArticlePhotoPath VARCHAR(500),
    ArticlePhotoFullPath VARCHAR(500),
    IsAudited INT,
    OrderNo DOUBLE,
    FunctionID VARCHAR(200),
    Creator VARCHAR(200),
    CreatedTime DATETIME,
    EffectiveStartTime VARCHAR(50),
    EffectiveEndTime VARCHAR(50),
    IsJoin INT,
    Description VARCHAR(500),
    DescriptionKey VARCHAR(200),
    LinkUrl VARCHAR(500),
    InfoType VARCHAR(200),
    ToDepartMent TEXT,
    ToUser TEXT,
    LinkTarget VARCHAR(50),
    LinkType VARCHAR(50),
    IsToAll INT,
    ExtStr2 VARCHAR(500),
    ExtStr3 VARCHAR(500),
    RefEntityId VARCHAR(50),
    Icon VARCHAR(200),
    Color VARCHAR(50),
    Color2 VARCHAR(50),
    FontSize INT,
    Width INT,
    Height INT,
    TenantId VARCHAR(50),
    PRIMARY KEY (ArticleId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_Category (
    Id VARCHAR(50) NOT NULL,
    GroupKey VARCHAR(200),
    CategoryCode VARCHAR(200),
    CategoryName VARCHAR(200),
    ParentId VARCHAR(200),
    OrderNo INT,
    Remark VARCHAR(500),
    UpdateTime DATETIME,
    CreatedTime DATETIME,
    CreatorId VARCHAR(50),
    CreatorRealName VARCHAR(200),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_DataService (
    Id VARCHAR(50) NOT NULL,
    Code VARCHAR(200),
    Name VARCHAR(200),
    CategoryCode VARCHAR(200),
    SourceType VARCHAR(50),
    ImplType VARCHAR(50),
    DBSource VARCHAR(200),
    RequestType VARCHAR(50),
    Value TEXT,
    ParentValue VARCHAR(200),
    ConfigProperty TEXT,
    AuthorParams TEXT,
    ResponseParms TEXT,
    Flag VARCHAR(200),
    IsEnabled TINYINT,
    Remark VARCHAR(500),
    Creator VARCHAR(200),
    CreatedTime DATETIME,
    LastModifier VARCHAR(200),
    LastModTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_CategoryGroup (
    Id VARCHAR(50) NOT NULL,
    GroupKey VARCHAR(200),
    GroupName VARCHAR(200),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_clusterwebsite (
    Id VARCHAR(50) NOT NULL,
    SiteType VARCHAR(50),
    WebSiteCode VARCHAR(200),
    WebSiteName VARCHAR(200),
    WebSiteUrl VARCHAR(500),
    IsEnable INT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_ProcessOpinion (
    Id VARCHAR(50) NOT NULL,
    Opinion VARCHAR(500),
    CreatorId VARCHAR(50),
    OrderNo INT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_CustomDataGrid (
    Id VARCHAR(50) NOT NULL,
    ConfigTableName VARCHAR(200),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_CustomDialog (
    Id VARCHAR(50) NOT NULL,
    Code VARCHAR(200),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_DBVersion (
    Id BIGINT NOT NULL,
    ReleaseName VARCHAR(200),
    IsMaster INT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_DataDict (
    ConfigId VARCHAR(50) NOT NULL,
    ConfigType VARCHAR(200),
    ConfigKey VARCHAR(200),
    ConfigName VARCHAR(200),
    ConfigValue VARCHAR(500),
    ParentConfigKey VARCHAR(200),
    TenantId VARCHAR(50),
    PRIMARY KEY (ConfigId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_data_dict_type (
    Id VARCHAR(50) NOT NULL,
    TypeName VARCHAR(200),
    ParentId VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Tables of 003_security (second half): serial numbers, logs, tenants, grid configs, data sources and others.

CREATE TABLE IF NOT EXISTS mibenex_sys_serialnum (
    Id VARCHAR(50) NOT NULL,
    CounterName VARCHAR(200),
    CounterCode VARCHAR(100),
    CounterTemplate VARCHAR(200),
    CurrMaxSerialNo BIGINT,
    PreMaxCount INT,
    IncrementType VARCHAR(50),
    InitailNo INT,
    StepSize INT,
    Remarks VARCHAR(500),
    CreatorId VARCHAR(50),
    SerialLength INT,
    Logs LONGTEXT,
    LastIncrementTime VARCHAR(50),
    UpdateTime DATETIME,
    CreatedTime DATETIME,
    Creator VARCHAR(100),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_LogException (
    ExceptionID BIGINT NOT NULL AUTO_INCREMENT,
    UserName VARCHAR(100),
    RealName VARCHAR(100),
    ClientIP VARCHAR(50),
    ServerIP VARCHAR(50),
    PageURL VARCHAR(1000),
    ExceptionTime DATETIME,
    Messages TEXT,
    ExceptionContent LONGTEXT,
    UserAgent VARCHAR(500),
    ErrType VARCHAR(100),
    CreatedTime DATETIME,
    ExtStr1 VARCHAR(500),
    ExtStr2 VARCHAR(500),
    ExtStr3 VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (ExceptionID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_tenantor (
    Id VARCHAR(50) NOT NULL,
    TenantCode VARCHAR(100),
    TenantName VARCHAR(200),
    TenantAliasName VARCHAR(200),
    SysName VARCHAR(200),
    SysAliasName VARCHAR(200),
    CompanyName VARCHAR(200),
    LogoUrl VARCHAR(500),
    LogoWidth INT,
    LoginImageUrl VARCHAR(500),
    IsEnabled INT,
    CopyRight VARCHAR(500),
    Versionss VARCHAR(100),
    RootMenuCount INT,
    ServiceHotline VARCHAR(100),
    IsLoginVerifyCheckCode INT,
    IsMobileLogin INT,
    LoginErrLimit INT,
    IsEnabledLoginErrorLock INT,
    TenantIsInital INT,
    WebUrl VARCHAR(500),
    OrderNo INT,
    Opts TEXT,
    Remarks VARCHAR(500),
    BeginTime DATETIME,
    EndTime DATETIME,
    CreatorId VARCHAR(50),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_GeneralField (
    Id VARCHAR(50) NOT NULL,
    CategoryCode VARCHAR(100),
    FieldName VARCHAR(100),
    DataType VARCHAR(50),
    FieldTitle VARCHAR(200),
    IsEnable INT,
    Remark VARCHAR(500),
    LastModifyTime DATETIME,
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_Handsign (
    SignId VARCHAR(50) NOT NULL,
    ImgData LONGTEXT,
    LinkType VARCHAR(100),
    LinkEntityId VARCHAR(50),
    IsLock INT,
    CreatorId VARCHAR(50),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (SignId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_integration (
    Id VARCHAR(50) NOT NULL,
    IntegrationType VARCHAR(50),
    AgentId VARCHAR(100),
    CorpId VARCHAR(100),
    MobileHttp VARCHAR(500),
    AgentUrl VARCHAR(500),
    CorpSecret VARCHAR(200),
    AgentTitle VARCHAR(200),
    AgentSecret VARCHAR(200),
    IsEnabled INT,
    State VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_Report (
    Id VARCHAR(50) NOT NULL,
    ReportName VARCHAR(200),
    ReportCode VARCHAR(100),
    CategoryCode VARCHAR(100),
    RportType VARCHAR(50),
    Introduction VARCHAR(1000),
    DataSorceType VARCHAR(50),
    Options LONGTEXT,
    ChartSql LONGTEXT,
    GridSql LONGTEXT,
    AdOptions LONGTEXT,
    Jscript LONGTEXT,
    DataSorceOpt LONGTEXT,
    IsSystem INT,
    Creator VARCHAR(100),
    CreatorRealName VARCHAR(100),
    CreatedTime DATETIME,
    LastModTime DATETIME,
    LastModifier VARCHAR(100),
    TenantId VARCHAR(50),
    IsEnabled INT NOT NULL DEFAULT 1, -- key isEnabled of ReportService.getEnabledList; the model has no such property
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_Seal (
    SealId VARCHAR(50) NOT NULL,
    SealType VARCHAR(50),
    SealTitle VARCHAR(200),
    SealCode VARCHAR(100),
    SealDescript VARCHAR(1000),
    SealHeight INT,
    SealWidth INT,
    SealManager VARCHAR(100),
    SealManagerTel VARCHAR(50),
    SealDepart VARCHAR(200),
    SealDepartAddress VARCHAR(500),
    SealPhoto LONGTEXT,
    SealPhotoFullPaht VARCHAR(1000),
    IsEnable INT,
    SealPassword VARCHAR(200),
    CreatorId VARCHAR(50),
    CreatorRealName VARCHAR(100),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (SealId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_SealCheck (
    CheckId VARCHAR(50) NOT NULL,
    SealInstanceId VARCHAR(50),
    CheckTime DATETIME,
    CheckIP VARCHAR(50),
    CheckSucces INT,
    Remark VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (CheckId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_SealInstance (
    SealInstanceId VARCHAR(50) NOT NULL,
    SealId VARCHAR(50),
    LogType VARCHAR(50),
    OperatorId VARCHAR(50),
    OperatorRealName VARCHAR(100),
    SealUseTime DATETIME,
    IPAddress VARCHAR(50),
    Operatype VARCHAR(50),
    StampIsEnable INT,
    StampDirection VARCHAR(50),
    ValidEndTime DATETIME,
    PositionX INT,
    PositionY INT,
    SealImgpath VARCHAR(1000),
    EntityId VARCHAR(50),
    ActivityCode VARCHAR(100),
    StampWidth INT,
    StampHeight INT,
    Remark VARCHAR(500),
    CheckTimes INT,
    CheckCode VARCHAR(100),
    LogTime DATETIME,
    CheckCodeImgPath VARCHAR(1000),
    StampImg LONGTEXT,
    TenantId VARCHAR(50),
    PRIMARY KEY (SealInstanceId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_SelectorDailog (
    Id VARCHAR(50) NOT NULL,
    Name VARCHAR(200),
    JsMethod VARCHAR(200),
    IsSystem SMALLINT,
    ConfKey VARCHAR(200),
    Remark VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_solution (
    Id VARCHAR(50) NOT NULL,
    SolutionTitle VARCHAR(200),
    SolutionKey VARCHAR(100),
    SolutionType VARCHAR(50),
    CategoryCode VARCHAR(100),
    IsEnabled INT,
    RefAppId VARCHAR(50),
    RefFormDefId VARCHAR(50),
    RefFormDefName VARCHAR(200),
    FormKey VARCHAR(100),
    FormId VARCHAR(50),
    WorkflowKey VARCHAR(100),
    CreatorRealName VARCHAR(100),
    CreatorId VARCHAR(50),
    CreatedTime DATETIME,
    Remarks VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_system_status (
    Id VARCHAR(50) NOT NULL,
    ObjCode VARCHAR(100),
    CurrentValue VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the year of the rows in sys_loginlog (LoginLogService.createLogByYear)
INSERT INTO mibenex_sys_system_status (Id, ObjCode, CurrentValue, TenantId)
SELECT UUID(), 'loginLogTableYear', YEAR(NOW()), 'System' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM mibenex_sys_system_status WHERE ObjCode = 'loginLogTableYear' AND TenantId = 'System');

CREATE TABLE IF NOT EXISTS mibenex_sys_TaskJob (
    JobId VARCHAR(50) NOT NULL,
    JobName VARCHAR(200),
    JobTitle VARCHAR(200),
    AssemblyName VARCHAR(500),
    Cron VARCHAR(100),
    Params TEXT,
    IsEnable INT,
    CreatorRealName VARCHAR(100),
    LastUpdateTime DATETIME,
    LastUpdatorName VARCHAR(100),
    Remark VARCHAR(500),
    LastRunStatus VARCHAR(200),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (JobId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_logchange (
    Id VARCHAR(50) NOT NULL,
    LogType VARCHAR(100),
    ChangeBeforeContent LONGTEXT,
    ChangeAfterContent LONGTEXT,
    Remarks VARCHAR(1000),
    CreatorRealName VARCHAR(100),
    CreatorId VARCHAR(50),
    Wiid VARCHAR(50),
    SheetId VARCHAR(50),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_LogMonitor (
    Id VARCHAR(50) NOT NULL,
    MonitorLogType VARCHAR(100),
    MonitorLogContent LONGTEXT,
    OperatorUserId VARCHAR(50),
    OperatorRealName VARCHAR(100),
    OperatorAddress VARCHAR(500),
    OperatorTime DATETIME,
    ClientIP VARCHAR(50),
    UserAgent VARCHAR(500),
    ServerIP VARCHAR(50),
    Remarks VARCHAR(1000),
    Wiid VARCHAR(50),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_PublicAuthor (
    PublicAuthorId VARCHAR(50) NOT NULL,
    AuthorizeType VARCHAR(50),
    EntityKey VARCHAR(100),
    MemberKey VARCHAR(100),
    MemName VARCHAR(200),
    PowerType VARCHAR(50),
    Remark VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (PublicAuthorId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_DataBaseSource (
    Id VARCHAR(50) NOT NULL,
    DbCode VARCHAR(100),
    Title VARCHAR(200),
    DbType VARCHAR(50),
    Ip VARCHAR(100),
    Port VARCHAR(20),
    DbName VARCHAR(100),
    DbMode VARCHAR(100),
    UserName VARCHAR(100),
    Pwd VARCHAR(500),
    ValidationQuery VARCHAR(500),
    IsEnabled INT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_GridConfig (
    Id VARCHAR(50) NOT NULL,
    TableName VARCHAR(200),
    Field VARCHAR(100),
    DbField VARCHAR(100),
    Title VARCHAR(200),
    Alias VARCHAR(100),
    Alias2 VARCHAR(100),
    Width INT,
    Rowspan INT,
    Colspan INT,
    Align VARCHAR(20),
    Sortable INT,
    Resizable INT,
    Hidden INT,
    Formatter VARCHAR(1000),
    Styler VARCHAR(1000),
    Editor VARCHAR(2000),
    IsUnique INT,
    IsPK INT,
    IsIdentity INT,
    QuerySelect INT,
    OrderNum INT,
    Search INT,
    SearchParamter VARCHAR(50),
    SearchCombobox VARCHAR(1000),
    DataType VARCHAR(50),
    Required INT,
    Import INT,
    Export INT,
    Frozen INT,
    Edit INT,
    IsPhysicsField INT,
    GridType INT,
    InputLength INT,
    MergeIndexed INT,
    IsHiddenInput INT,
    DefaultValue VARCHAR(500),
    FiledIsCreated INT,
    PhysicsTable VARCHAR(200),
    Creator VARCHAR(100),
    CreatedTime DATETIME,
    LastEditTime DATETIME,
    LastEditor VARCHAR(100),
    TenantId VARCHAR(50),
    SmartTableID VARCHAR(50), -- key SmartTableID of GridConfigService.getListBySmartTableID; the model has no such property
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- REST access log, written by LogRestAccessUtil through DataMate
CREATE TABLE IF NOT EXISTS mibenex_sys_logrestaccess (
    id VARCHAR(50) NOT NULL,
    monitorLogType VARCHAR(100),
    MonitorLogContent LONGTEXT,
    ClientIP VARCHAR(50),
    OperatorUserId VARCHAR(50),
    OperatorRealName VARCHAR(100),
    OperatorTime DATETIME,
    CreatedTime DATETIME,
    UserAgent VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
